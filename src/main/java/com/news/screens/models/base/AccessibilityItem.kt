/*
 * Accessibility data for one property: a required description and property name, plus an optional
 * id, value, action hint and a heading flag that defaults to false. The optional fields are
 * private and reached through explicit get and set methods. equals and hashCode cover all six
 * fields and compare the hint by its own value equality. The copy constructor builds a new hint
 * object, so the copy and the original never share a mutable hint.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class AccessibilityItem : Serializable, Verifiable {
    constructor() {}

    /**
     * Both lateinit strings must be set before equals, hashCode or copying. Otherwise reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var description: String
    lateinit var propertyName: String
    private var id: String? = null
    private var value: String? = null
    private var accessibilityActionHint: AccessibilityActionHint? = null
    private var isHeading = false

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AccessibilityItem) return false
        if (description != o.description) return false
        if (propertyName != o.propertyName) return false
        if (id != o.id) return false
        if (value != o.value) return false
        if (accessibilityActionHint != o.accessibilityActionHint) return false
        return isHeading == o.isHeading
    }

    fun getAccessibilityActionHint(): AccessibilityActionHint? {
        return accessibilityActionHint
    }

    fun getId(): String? {
        return id
    }

    fun getValue(): String? {
        return value
    }

    override fun hashCode(): Int {
        return Objects.hash(description, propertyName, id, value, accessibilityActionHint, isHeading)
    }

    /**
     * Returns false until setHeading(true) is called.
     */
    fun isHeading(): Boolean {
        return isHeading
    }

    fun setAccessibilityActionHint(accessibilityActionHint: AccessibilityActionHint?) {
        this.accessibilityActionHint = accessibilityActionHint
    }

    fun setHeading(heading: Boolean) {
        isHeading = heading
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun setValue(value: String?) {
        this.value = value
    }

    constructor(from: AccessibilityItem) {
        this.description = from.description
        this.propertyName = from.propertyName
        this.id = from.id
        this.value = from.value
        // A null hint stays null. A non-null hint is rebuilt, so later setIOS or setAndroid calls
        // on one item do not affect the other.
        this.accessibilityActionHint = from.accessibilityActionHint?.let { AccessibilityActionHint(it) }
        this.isHeading = from.isHeading
    }

    /**
     * Holds one optional hint string for iOS and one for Android. Both take part in equality and
     * hashing.
     */
    open class AccessibilityActionHint : Serializable {
        constructor()

        private var iOS: String? = null
        private var android: String? = null

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AccessibilityActionHint) return false
            if (iOS != o.iOS) return false
            return if (android != o.android) false else true
        }

        fun getAndroid(): String? {
            return android
        }

        fun getIOS(): String? {
            return iOS
        }

        override fun hashCode(): Int {
            // Matches equals: two hints with the same pair of strings, nulls included, give the
            // same hash.
            return Objects.hash(iOS, android)
        }

        fun setAndroid(android: String?) {
            this.android = android
        }

        fun setIOS(io: String?) {
            iOS = io
        }

        /**
         * Strings are immutable, so copying the references gives a fully independent hint.
         */
        constructor(from: AccessibilityActionHint) {
            this.iOS = from.iOS
            this.android = from.android
        }
    }
}
