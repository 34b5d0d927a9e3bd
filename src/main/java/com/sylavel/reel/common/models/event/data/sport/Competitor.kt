/*
 * Holds one competitor's identity, display texts, small logo and lists of detail and stat texts,
 * and compares competitors by value across all seven properties. equals and hashCode walk the same
 * fields in the same order, so equal competitors hash alike.
 */
package com.sylavel.reel.common.models.event.data.sport

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.sylavel.reel.common.models.thing.Thing

open class Competitor(
        override val id: Text?,
        override val name: Text?,
        val shortName: Text?,
        val code: Text?,
        val logoUrlSmall: Image?,
        val details: List<Text>?,
        val stats: List<Text>?
): Thing {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Competitor) return false
                if (id != other.id) return false
                if (name != other.name) return false
                if (shortName != other.shortName) return false
                if (code != other.code) return false
                if (logoUrlSmall != other.logoUrlSmall) return false
                // List properties compare element by element in order, so the same entries in a
                // different order make two competitors unequal.
                if (details != other.details) return false
                if (stats != other.stats) return false
                return true
        }

        override fun hashCode(): Int {
                // Null properties contribute 0, so a competitor with every property null hashes to
                // 0.
                var result = id?.hashCode() ?: 0
                result = 31 * result + (name?.hashCode() ?: 0)
                result = 31 * result + (shortName?.hashCode() ?: 0)
                result = 31 * result + (code?.hashCode() ?: 0)
                result = 31 * result + (logoUrlSmall?.hashCode() ?: 0)
                result = 31 * result + (details?.hashCode() ?: 0)
                result = 31 * result + (stats?.hashCode() ?: 0)
                return result
        }

}
