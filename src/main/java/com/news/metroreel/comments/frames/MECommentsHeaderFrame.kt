/*
 * Renders the comments header: a guidelines text and, for signed-in users with a profile name, a
 * join-the-conversation line with that name appended. Factory and ViewHolderFactory share
 * VIEW_TYPE, so frames of that type get this layout. setFrameTextStyle styles the parameter Text
 * objects, and bind reads the current auth state on every call. copyTextStyle then carries the
 * styling onto the per-user copy of the join text.
 */
package com.news.metroreel.comments.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.news.metroreel.R
import com.news.metroreel.util.KotlinUtil
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.styles.Text
import com.sylavel.api.auth.AuthAPI

class MECommentsHeaderFrame(context: Context, meCommentsHeaderFrameParams: MECommentsHeaderFrameParams) :
        com.news.screens.frames.Frame<MECommentsHeaderFrameParams>(context, meCommentsHeaderFrameParams) {

    companion object {
        private const val VIEW_TYPE = "metrosCommentsHeader"
    }

    override val viewType: String
        get() = VIEW_TYPE

    object Factory: FrameFactory<MECommentsHeaderFrameParams> {
        override fun make(
                context: Context,
                params: MECommentsHeaderFrameParams
        ): MECommentsHeaderFrame {
            return MECommentsHeaderFrame(context, params)
        }

        override fun paramClass(): Class<MECommentsHeaderFrameParams> {
            return MECommentsHeaderFrameParams::class.java
        }

        override fun typeKey(): String {
            return VIEW_TYPE
        }
    }

    object ViewHolderFactory: FrameViewHolderFactory<FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): FrameViewHolder<*> {
            val view = inflater.inflate(R.layout.frame_metros_comments_header, parent, false)
            return ViewHolder(view)
        }
    }

    private class ViewHolder(itemView: View) :
                    FrameViewHolder<MECommentsHeaderFrame>(itemView) {

        /**
         * Both views are nullable, so each bind step skips a view that the layout does not
         * contain.
         */
        private val guidelinesTextView: TextView? = itemView.findViewById(R.id.guidelines_text)
        private val joinTheConversationTextView: TextView? =
                itemView.findViewById(R.id.join_the_conversation_text)
        /**
         * The AuthAPI instance is fetched once per view holder, but its authentication state and
         * profile are read again on each bind.
         */
        private val authAPI: AuthAPI = AuthAPI.getInstance(itemView.context)

        /**
         * Copies every style field except the text itself; the caller sets the text separately.
         * The style objects are assigned rather than rebuilt.
         */
        private fun copyTextStyle(toText: Text, fromText: Text) {
            toText.maxNumberOfLines = fromText.maxNumberOfLines
            toText.textStyle = fromText.textStyle
            toText.textAlignment = fromText.textAlignment
            toText.textInset = fromText.textInset
            toText.linkTextStyle = fromText.linkTextStyle
            toText.inlineTextStyles = fromText.inlineTextStyles
        }

        override fun bind(frame: MECommentsHeaderFrame) {
            super.bind(frame)

            with(frame.params) {
                with(KotlinUtil) {
                    guidelinesText?.let { text ->
                        guidelinesTextView?.let { textView ->
                            bindTextView(textView, text)
                        }
                    }

                    // Signed-in users see the conversation prompt followed by their name
                    val userName = authAPI.userProfile?.name
                    // If the user is not authenticated or has no profile name, the join view is
                    // not touched at all.
                    if (authAPI.isAuthenticated && userName != null) {
                        joinTheConversationText?.let { text ->
                            joinTheConversationTextView?.let { textView ->
                                val copyOfText = Text()
                                copyOfText.text = text.text + userName
                                copyTextStyle(copyOfText, text)
                                bindTextView(textView, copyOfText)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setFrameTextStyle() {
        // Both header texts receive the same frame text styles, and the join text's styles later
        // reach the copy through copyTextStyle.
        applyTextStylesToText(params.guidelinesText, textStyles)
        applyTextStylesToText(params.joinTheConversationText, textStyles)
    }
}
