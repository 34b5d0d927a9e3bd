package app.lannenia

import app.comments.CommentConnection
import app.comments.CommentFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** A comments connection read through the Connection fragment, as the page queries select it. */
data class CommentsPageField(val typename: String, val fragments: Fragments) {
  data class Fragments(val commentsPage: CommentConnection)

  companion object {
    private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null))

    fun parse(reader: ResponseReader) = CommentsPageField(reader.readString(fields[0])!!,
        Fragments(reader.readFragment(fields[1]) { CommentConnection.parse(it) }!!))
  }
}

/** One comment read through the SingleComment fragment. */
data class CommentField(val typename: String, val fragments: Fragments) {
  data class Fragments(val commentFragment: CommentFragment)

  companion object {
    private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null))

    fun parse(reader: ResponseReader) = CommentField(reader.readString(fields[0])!!,
        Fragments(reader.readFragment(fields[1]) { CommentFragment.parse(it) }!!))
  }
}

/** An error a comment mutation answers with, named by its translation key. */
data class ErrorField(val typename: String, val translationKey: String) {
  companion object {
    private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("translation_key", "translation_key", null, false, null))

    fun parse(reader: ResponseReader) = ErrorField(reader.readString(fields[0])!!, reader.readString(fields[1])!!)

    fun parseList(reader: ResponseReader, field: ResponseField): List<ErrorField>? =
        reader.readList(field) { item -> item.readObject { parse(it) } }?.map { it!! }
  }
}

/** The documents of the fragments every comments page spreads. */
internal val PAGE_FRAGMENTS: String = CommentConnection.fragment + "\n" + CommentFragment.FRAGMENT_DEFINITION

/** The comment operations' Data are read, never written back: no normalized cache is set up. */
internal val NO_CACHE_WRITE: ResponseFieldMarshaller = ResponseFieldMarshaller { }
