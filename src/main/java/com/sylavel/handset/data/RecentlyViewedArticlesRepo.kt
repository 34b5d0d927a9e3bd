/*
 * Keeps a newest-first list of at most ten viewed stories. The list is stored as a JSON array
 * under one SharedPreferences key and mirrored in a StateFlow. The flow is seeded once from
 * storage at construction. recordView builds an Entry from a NewsStory, moves it to the front,
 * trims the list, writes it back and then publishes it.
 */
package com.sylavel.handset.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.sylavel.api.article.component.SectionRow
import com.sylavel.api.content.model.NewsStory
import app.article.story.DateFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Persists the most recently viewed articles as JSON in SharedPreferences.
 */
class RecentlyViewedArticlesRepo(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) {
  companion object {
    private const val PREF_KEY = "pref_recently_viewed_articles"
    /**
     * Cap on stored entries; once an insert exceeds it, recordView drops the oldest entry.
     */
    private const val MAX_ENTRIES = 10
  }

  /**
   * SerializedName fixes the JSON keys, so renaming a property does not orphan data that is
   * already stored.
   */
  data class Entry(
      @SerializedName("id") val id: String,
      @SerializedName("title") val title: String,
      @SerializedName("imageUrl") val imageUrl: String?,
      @SerializedName("kicker") val kicker: String? = null,
      @SerializedName("category") val category: String? = null,
      @SerializedName("standFirst") val standFirst: String? = null,
      @SerializedName("dateTime") val dateTime: String? = null,
      @SerializedName("commentCount") val commentCount: Int = 0,
      @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
  )

  /**
   * The read runs during construction, on whichever thread creates the repo.
   */
  private val entriesState = MutableStateFlow(readFromPrefs())
  val entriesFlow: StateFlow<List<Entry>> = entriesState.asStateFlow()

  private fun readFromPrefs(): List<Entry> {
    val json = sharedPreferences.getString(PREF_KEY, null) ?: return emptyList()
    /**
     * Unparseable JSON yields an empty list; Gson can leave non-null Kotlin fields null when keys
     * are missing, hence the null and validity filters.
     */
    return runCatching {
      val type = object : TypeToken<List<Entry>>() {}.type
      (gson.fromJson<List<Entry?>?>(json, type) ?: emptyList()).filterNotNull().filter { it.isValid() }
    }.getOrDefault(emptyList())
  }

  /**
   * Serializes the read-modify-write of the list across concurrent callers.
   */
  @Synchronized
  fun recordView(story: NewsStory) {
    // A story without a non-blank id or title is not recorded.
    val id = story.id?.takeIf { it.isNotBlank() } ?: return
    val title = story.title?.takeIf { it.isNotBlank() } ?: return
    val imageUrl = (story.primaryImage ?: story.substituteImage)?.link
    val kicker = story.kicker?.takeIf { it.isNotBlank() } ?: story.altKicker?.takeIf { it.isNotBlank() }
    val category = resolveCategory(story)
    val standFirst = story.standFirst?.takeIf { it.isNotBlank() }
    // The first present date wins; a formatting failure or a blank result leaves dateTime null.
    val dateTime = (story.dateUpdated ?: story.dateCustom ?: story.dateLive)?.let {
      runCatching {
        DateFormatter.formatDate(it, SectionRow.dateStyle, false, true)
      }.getOrNull()?.takeIf { formatted -> formatted.isNotBlank() }
    }
    val newEntry = Entry(
        id = id,
        title = title,
        imageUrl = imageUrl,
        kicker = kicker,
        category = category,
        standFirst = standFirst,
        dateTime = dateTime,
        commentCount = story.commentsCount.coerceAtLeast(0),
    )
    // Example: re-viewing the id at index 4 of ten moves it to index 0, keeping ten entries; a new
    // id makes eleven, so the oldest is dropped.
    val currentEntries = entriesState.value.toMutableList().apply {
      removeAll { it.id == newEntry.id }
      add(0, newEntry)
      if (size > MAX_ENTRIES) {
        removeAt(lastIndex)
      }
    }
    // apply() writes asynchronously; the flow is updated without waiting for the disk write.
    sharedPreferences.edit().putString(PREF_KEY, gson.toJson(currentEntries)).apply()
    entriesState.value = currentEntries
  }

  private fun Entry.isValid(): Boolean {
    return !id.isNullOrBlank() && !title.isNullOrBlank()
  }

  /**
   * Category label of a story.
   * Prefers the primary section's caption, then the first segment of its route,
   * then the first of all sections.
   */
  private fun resolveCategory(story: NewsStory): String? {
    val caption = story.primarySection?.caption?.takeIf { it.isNotBlank() }
    if (caption != null) return caption

    // Example: route "/world-news/europe" becomes "World news"; without a route, the first of
    // allSections is used.
    return story.primarySection?.route
        ?.trimStart('/')
        ?.substringBefore('/')
        ?.replace('-', ' ')
        ?.replaceFirstChar { ch -> ch.uppercase() }
        ?: story.allSections?.firstOrNull()
  }
}
