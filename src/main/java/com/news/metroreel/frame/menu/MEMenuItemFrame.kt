/*
 * Builds one kind of menu entry for a frame-based screen. Factory creates the frame from its
 * params under the "metrosMenuItem" key, and the frame turns params.style into a view type.
 * ViewHolderFactory inflates a layout for that view type. ViewHolder.bind then fills in the icon
 * and title and sets up the row by style: shortcut cards get elevation, corner radius and
 * navigation; section rows get a collapse button and an event bus subscription that rotates the
 * icon; switch rows show a switch. Each bind disposes the subscription left by the previous bind
 * before it may create a new one.
 */
package com.news.metroreel.frame.menu

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Switch
import androidx.cardview.widget.CardView
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.model.loadInto
import com.news.metroreel.ui.widget.MEImageView
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.extensions.show
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber

class MEMenuItemFrame(context: Context, params: MEMenuItemFrameParams) : Frame<MEMenuItemFrameParams>(context, params) {
    companion object {
        private const val STYLE_DEFAULT = "MEMenuItemFrame"
        private const val STYLE_SWITCH = "switch"
        private const val STYLE_SHORTCUT = "shortcut"
        private const val STYLE_SECTION = "section"
        private const val TYPE_KEY = "metrosMenuItem"
    }

    /**
     * Any style other than the three named ones becomes STYLE_DEFAULT, so "switch" stays "switch"
     * while an unrecognised style or null maps to "MEMenuItemFrame".
     */
    override val viewType: String = when (params.style) {
        STYLE_SWITCH -> {
            STYLE_SWITCH
        }
        STYLE_SHORTCUT -> {
            STYLE_SHORTCUT
        }
        STYLE_SECTION -> {
            STYLE_SECTION
        }
        else -> STYLE_DEFAULT
    }

    /**
     * Turns off selection on the title before applying the frame's text styles to it.
     */
    override fun setFrameTextStyle() {
        params.title?.selectable = false
        applyTextStylesToText(params.title, textStyles)
    }

    class Factory : FrameFactory<MEMenuItemFrameParams> {
        override fun paramClass(): Class<MEMenuItemFrameParams> {
            return MEMenuItemFrameParams::class.java
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }

        override fun make(context: Context, params: MEMenuItemFrameParams): MEMenuItemFrame {
            // Resetting isCardReFit on each new frame lets reFitMargin4CardView shrink this
            // frame's margins once, on its first shortcut bind.
            return MEMenuItemFrame(context, params).also { params.isCardReFit = false }
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): FrameViewHolderRegistry.FrameViewHolder<*> {
            // STYLE_SWITCH and STYLE_DEFAULT both inflate frame_menu_item; bind tells them apart
            // by params.style.
            return when (viewTypeId) {
                STYLE_SHORTCUT -> {
                    ViewHolder(
                        inflater.inflate(
                            R.layout.frame_menu_shortcut, parent, false
                        )
                    )
                }
                STYLE_SECTION -> {
                    ViewHolder(
                        inflater.inflate(
                            R.layout.frame_menu_section, parent, false
                        )
                    )
                }
                else -> {
                    ViewHolder(
                        inflater.inflate(
                            R.layout.frame_menu_item, parent, false
                        )
                    )
                }
            }
        }

        /**
         * Lists every value viewType can take, so each frame's view type has an entry here.
         */
        override fun getViewTypes(): Array<String> {
            return arrayOf(
                STYLE_SHORTCUT,
                STYLE_SECTION,
                STYLE_SWITCH,
                STYLE_DEFAULT
            )
        }

        class ViewHolder(override val containerView: View) :
            FrameViewHolderRegistry.FrameViewHolder<MEMenuItemFrame>(containerView),
            LayoutContainer {

            /**
             * Disposer for the event bus subscription made by the last section bind, or null when
             * none is held.
             */
            private var disposeSectionSubscription: (() -> Unit)? = null

            @SuppressLint("CheckResult")
            override fun bind(frame: MEMenuItemFrame) {
                super.bind(frame)
                // Disposing first means a reused holder never keeps an old subscription or rotates
                // its icon for the previous frame's section.
                disposeSectionSubscription?.invoke()
                disposeSectionSubscription = null
                frame.params.icon?.let {
                    frame.imageLoader.loadInto(it, containerView.findViewById<MEImageView>(R.id.icon))
                }

                frame.params.title?.let {
                    containerView.findViewById<NoFontPaddingTextView>(R.id.title)
                        .also { textView -> bindTextView(textView, it) }
                }
                if (frame.params.style == STYLE_SHORTCUT) {
                    // Margins are shrunk before the card is styled; see reFitMargin4CardView.
                    reFitMargin4CardView(frame)
                    val cardView = containerView.findViewById<CardView>(R.id.shortcutCard)
                    frame.params.elevation?.let {
                        // Elevation and corner radius are given in dp and converted to pixels for
                        // the CardView.
                        cardView.cardElevation =
                            cardView.context.dpToPx(
                                it
                            ).toFloat()
                    }
                    frame.params.cornerRadius?.let {
                        cardView.radius =
                            cardView.context.dpToPx(
                                it
                            ).toFloat()
                    }
                    // Shortcut clicks are set on the card rather than the container, and they also
                    // pass true and the title text to handleNavigation.
                    cardView.setOnClickListener {
                        (frame.params.navigation)?.let { navigationParams ->
                            (frame.router as MERouter).handleNavigation(frame.context, navigationParams, colorStyles, true, frame.params.title?.text)
                        }
                    }
                } else {
                    // Clears any listener from an earlier bind, so a row without navigation does
                    // nothing on click.
                    containerView.setOnClickListener(null)
                    frame.params.navigation?.let { navigation ->
                        if (frame.params.style == STYLE_SECTION) {
                            val icon = frame.params.icon
                            when {
                                // The button is made twice the icon's pixel width. For example, an
                                // icon width of 12 gives dpToPx(12) * 2.
                                icon != null -> {
                                    (containerView.findViewById<Button>(R.id.icon_button).layoutParams as FrameLayout.LayoutParams).width =
                                        itemView.context.dpToPx(icon.image.width) * 2
                                    containerView.findViewById<Button>(R.id.icon_button).setOnClickListener {
                                        // Runs the parent's collapse action, which is not exposed publicly
                                        try {
                                            // Looks up collapsibleAction by reflection on the
                                            // parent's own class, not its superclasses, and runs
                                            // it as a Runnable; only NoSuchFieldException is
                                            // caught and logged.
                                            val field = containerView.parent.javaClass.getDeclaredField("collapsibleAction")
                                            field.isAccessible = true
                                            (field.get(containerView.parent) as Runnable).run()
                                        }
                                        catch (e: NoSuchFieldException){
                                            Timber.e(e)
                                        }
                                    }
                                }
                            }
                        }
                        // Tapping the row outside the icon button navigates, so a section row with
                        // an icon has both listeners.
                        containerView.setOnClickListener {
                            (frame.router as MERouter).handleNavigation(frame.context, navigation, colorStyles)
                        }
                    }

                    (containerView.findViewById<View>(R.id.switcher) as Switch?)?.let {

                        // The cast to a nullable Switch skips layouts that have no switcher. The
                        // switch is shown only for switch style and starts from defaultOn. The
                        // empty listener replaces any listener from an earlier bind, so toggling
                        // triggers nothing here.
                        if (frame.params.style == STYLE_SWITCH) {
                            it.isChecked = frame.params.defaultOn
                            it.setOnCheckedChangeListener { _, _ -> }
                            it.show()
                        } else {
                            it.gone()
                        }
                    }

                    frame.params.sectionId?.let {
                        if (STYLE_SECTION.equals(frame.params.style)) {
                            val sectionId = it
                            // The row rotates its icon only for a MenuSectionExpandEvent whose
                            // parentSectionId equals this row's sectionId.
                            val subscription = frame.eventBus.observable().subscribe { event ->
                                if (event is MenuSectionExpandEvent) {
                                    if (event.parentSectionId.equals(sectionId)) {
                                        rotateIcon(event.isExpand)
                                    }
                                }
                            }
                            // Stored so that the next bind disposes this subscription.
                            disposeSectionSubscription = { subscription.dispose() }

                        }
                    }
                }
            }

            /**
             * Animates from 0 to 90 degrees on expand and from 90 to 0 on collapse. Each animation
             * starts from these fixed angles, not from the icon's current rotation.
             */
            private fun rotateIcon(isExpand: Boolean) {
                ObjectAnimator.ofFloat(
                    containerView.findViewById<MEImageView>(R.id.icon),
                    "rotation",
                    *(if (isExpand) floatArrayOf(0f, 90f) else floatArrayOf(90f, 0f))
                )
                    .start()
            }

            /**
             * Subtracts the raw elevation number from each margin that is at least that large,
             * leaving smaller margins unchanged. For example, elevation 4 with left, top, right
             * and bottom margins of 8, 2, 8 and 4 gives 4, 2, 4 and 0. The card itself receives
             * the elevation converted to pixels, but the margins use the unconverted value.
             */
            private fun reFitMargin4CardView(frame: MEMenuItemFrame) {
                frame.params.elevation?.let {
                    if (!frame.params.isCardReFit) {
                        var tempMargin = it
                        if (frame.leftMargin >= tempMargin) {
                            frame.leftMargin -= tempMargin
                        }
                        if (frame.topMargin >= tempMargin) {
                            frame.topMargin -= tempMargin
                        }
                        if (frame.rightMargin >= tempMargin) {
                            frame.rightMargin -= tempMargin
                        }
                        if (frame.bottomMargin >= tempMargin) {
                            frame.bottomMargin -= tempMargin
                        }
                        // The flag stops later binds of the same frame from shrinking its margins
                        // again; only Factory.make resets it.
                        frame.params.isCardReFit = true
                    }
                }
            }
        }
    }
}
