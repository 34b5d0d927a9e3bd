/*
 * Shows a menu row with a title, the user's chosen suburb and an edit link, and keeps that row
 * current while it is bound. The Factory turns params into the frame, and the ViewHolderFactory
 * inflates the row for the single view type. The ViewHolder subscribes to the app's user
 * preference on bind and unsubscribes on unbind. Each preference update rewrites the suburb text,
 * adds or drops the title separator, and rebuilds the tap target from the stored personalised
 * navigation list.
 */
package com.news.metroreel.frame.menu

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.news.c3po.UserPreference
import com.news.metroreel.MEApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.sylavel.newskit.frame.DebouncedOnClickListener

class MEMenuMyLocalFrame(context: Context, params: MEMenuMyLocalFrameParams) :
    Frame<MEMenuMyLocalFrameParams>(context, params) {

    /**
     * This is the only view type, and it equals the one the ViewHolderFactory lists, so frames of
     * this class get this holder.
     */
    override val viewType: String get() {
        return STYLE_DEFAULT
    }

    /**
     * Applies the frame's text styles to all three params texts before they are bound.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.location, textStyles)
        applyTextStylesToText(params.edit, textStyles)
    }

    class Factory : FrameFactory<MEMenuMyLocalFrameParams> {
        override fun typeKey(): String {
            return TYPE_KEY
        }

        override fun paramClass(): Class<MEMenuMyLocalFrameParams> {
            return MEMenuMyLocalFrameParams::class.java
        }

        override fun make(
            context: Context,
            params: MEMenuMyLocalFrameParams
        ): MEMenuMyLocalFrame {
            return MEMenuMyLocalFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE_DEFAULT)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): FrameViewHolderRegistry.FrameViewHolder<*> {
            // attachToRoot is false, so the parent only supplies layout params and the caller adds
            // the view.
            val view = inflater.inflate(R.layout.frame_menu_my_local, parent, false)
            return ViewHolder(view)
        }
    }

    private class ViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<MEMenuMyLocalFrame>(itemView) {
        /**
         * Looked up once per holder, while the title and edit views are found again on each call.
         */
        private val locationTv: NoFontPaddingTextView =
            itemView.findViewById(R.id.location)

        /**
         * Appends " - " to a new Text built from the params title, so params.title.text itself is
         * never changed. For example, the title "My Local" is shown as "My Local - ". Nothing is
         * bound when the frame or its title is null.
         */
        private fun updateTitle(frame: MEMenuMyLocalFrame?, needToAdd: Boolean) {
            val titleView = itemView.findViewById<NoFontPaddingTextView>(R.id.title)
            if (frame?.params?.title != null) {
                val text = Text(frame.params.title)
                if (needToAdd)
                    text.text += " - "
                bindTextView(titleView, text)
            }
        }

        /**
         * The title first gets the separator unconditionally, and the preference observer
         * re-renders it once a value arrives.
         */
        override fun bind(frame: MEMenuMyLocalFrame) {
            super.bind(frame)
            updateTitle(frame, true)
            val editTv = itemView.findViewById<NoFontPaddingTextView>(R.id.edit)
            bindTextView(editTv, frame.params.edit)
            // Opens the setup screen in edit mode with the pop animation turned off.
            editTv.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    val intent = Intent(itemView.context, MEMyLocalSetupActivity::class.java)
                    intent.putExtra("INTENT_EXTRA_MODE", "EDIT_MODE")
                    intent.putExtra("KEY_DO_POP_ANIMATION", false)
                    itemView.context.startActivity(intent)
                }

            })

            ((itemView.context) as AppCompatActivity).application.run {
                (this as MEApp).userPreference.observe(itemView.context as AppCompatActivity, userPreferenceObserver)
            }
        }

        override fun unbind() {
            // Removes the observer added in bind, so a recycled holder stops receiving updates
            // meant for an old frame.
            super.unbind()
            ((itemView.context) as AppCompatActivity).application.run {
                (this as MEApp).userPreference.removeObserver(userPreferenceObserver)
            }
        }

        /**
         * Does nothing while the holder has no frame. The location Text is the template, and its
         * text is replaced by the suburb or by "" when the suburb is null. For example,
         * "Parramatta" gives the title "My Local - ", while null gives the title without the
         * separator.
         */
        private val userPreferenceObserver = Observer<UserPreference> { userPreference ->
            this@ViewHolder.frame?.params?.run {
                location?.let {
                    val text = Text(it)
                    text.text = userPreference.suburb ?: ""
                    updateTitle(this@ViewHolder.frame, text.text.isNotBlank())
                    enableClick(userPreference)
                    bindTextView(locationTv, text)
                }
            }
        }

        // Routes taps on the text area to the personalised navigation of the selected suburb.
        private fun enableClick(userPreference: UserPreference) {
            // A local copy, so the nullable property is smart-cast and the listener below captures
            // this frame.
            val frame = frame
            val view = itemView.findViewById<View>(R.id.text_layout)
            if (frame != null && view != null) {
                (view as LinearLayout).run {
                    // For example, postcode 2150 and suburb "Parramatta" give
                    // "local/2150:Parramatta", which is compared ignoring case.
                    val facetId = "local/" + userPreference.postcode + ":" + userPreference.suburb
                    // If no navigation list is loaded or no entry matches, the text area is left
                    // without a listener. When several entries match, the last one's listener wins.
                    setOnClickListener(null)
                    AppPreferences.getC3poPersonalizedNavigation()?.forEach {
                        if (it.facetId.equals(facetId, true)) {
                            it.navigation?.run {
                                setOnClickListener(object : DebouncedOnClickListener() {

                                    override fun onDebouncedClick(v: View) {
                                        (frame.router as MERouter).handleNavigation(
                                            frame.context,
                                            it.navigation,
                                            frame.colorStyles, true, frame.params.title.text
                                        )
                                    }

                                })
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returned by Factory.typeKey to match params to this frame type.
         */
        private const val TYPE_KEY = "metrosMenuLocal"
        /**
         * Shared by viewType and getViewTypes so that the frame and its holder pair up.
         */
        private const val STYLE_DEFAULT = "MEMenuMyLocalFrame"
    }
}
