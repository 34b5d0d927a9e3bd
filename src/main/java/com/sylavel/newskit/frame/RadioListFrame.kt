/*
 * Shows a single-choice list of items and remembers the chosen index in SharedPreferences under a
 * key built from the frame id. Factory builds the frame from its params, and ViewHolderFactory
 * inflates the layout for the matching view type. On bind, ViewHolder takes an ItemViewHolder from
 * its pool for each item, binds it, checks the stored index, wires a debounced click and appends
 * the view to the list. On unbind the views are removed and returned to the pool. A click finds
 * the item's index by identity, updates every check mark and stores the index.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.frames.AssignAccessibilityAction
import com.news.screens.frames.bind
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.util.styles.ColorStyleHelper
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.RadioListFrameParams
import com.sylavel.newskit.data.api.model.RadioListFrameParams.RadioListItem
import java.util.LinkedList
import javax.inject.Inject

open class RadioListFrame(context: Context, params: RadioListFrameParams) : Frame<RadioListFrameParams>(context, params) {
    override val viewType: String
        get() = VIEW_TYPE_RADIO_LIST

    /**
     * Applies the frame's text styles to each item's title.
     */
    override fun setFrameTextStyle() {
        params.items.forEach { item ->
            applyTextStylesToText(item.title, textStyles)
        }
    }

    /**
     * The key is PREF_SELECTED, a dot, then the frame id. For id "sport" that gives
     * "RadioListFrame.SELECTED.sport". With no id this returns null, and the selectedPosition
     * setter then stores nothing.
     */
    open fun keySelectedPosition(): String? {
        return params.id?.let { id -> "$PREF_SELECTED.$id" }
    }

    open class Factory : FrameFactory<RadioListFrameParams> {
        override fun paramClass(): Class<RadioListFrameParams> = RadioListFrameParams::class.java

        override fun typeKey(): String = "listRadioFrame"

        override fun make(context: Context, params: RadioListFrameParams): RadioListFrame
                = RadioListFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        open fun layoutId(): Int = R.layout.radio_list_frame

        /**
         * Only the view type that RadioListFrame.viewType returns, so frames of this class get
         * this holder.
         */
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_RADIO_LIST)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder
                = ViewHolder(inflater.inflate(layoutId(), parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<RadioListFrame>(itemView) {
        private val injected = RadioListInjected()
        protected open val radioList: LinearLayout? = itemView.findViewById(R.id.radioList)
        /**
         * Loaded once per holder, and `!!` throws if the resource cannot be loaded. setupDivider
         * tints this same instance in place.
         */
        protected open val dividerDrawable: Drawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.divider_radio_list, null)!!

        /**
         * Pairs each item with its holder in params order, so an array index equals the item index
         * that selectedPosition stores.
         */
        protected var boundViewHolders: Array<Pair<RadioListItem, ItemViewHolder>> = emptyArray()

        // Item view holders released on unbind, reused on the next bind
        private val viewHoldersPool = LinkedList<ItemViewHolder>()

        /**
         * Runs before any bind, so sharedPreferences is set before selectedPosition reads it. The
         * cast throws if the application is not a NewsKitApplication.
         */
        init {
            val appContext = itemView.context.applicationContext as NewsKitApplication
            appContext.newsKitComponent.inject(injected)
        }

        protected val sharedPreferences: SharedPreferences
            get() = injected.sharedPreferences

        /**
         * Reads 0 while no frame is bound. Otherwise it reads the stored int, or
         * params.defaultSelectedIndex if nothing is stored. Writing a negative value, such as -1,
         * removes the key, so the next read falls back to the default. apply() writes
         * asynchronously.
         */
        protected open var selectedPosition: Int
            get() {
                val frame = this.frame ?: return 0
                return sharedPreferences.getInt(frame.keySelectedPosition(), frame.params.defaultSelectedIndex)
            }
            set(value) {
                val frame = this.frame ?: return
                val key = frame.keySelectedPosition() ?: return
                val editor = sharedPreferences.edit()
                if (value < 0) {
                    editor.remove(key)
                } else {
                    editor.putInt(key, value)
                }
                editor.apply()
            }

        override fun bind(frame: RadioListFrame) {
            super.bind(frame)
            val params = frame.params
            // Rebuilt from scratch on each bind. unbind must run first, or the previous item views
            // stay in radioList.
            boundViewHolders = params.items.mapIndexed { index, item ->
                val itemViewHolder = getItemViewHolder()
                itemViewHolder.bindItem(item)
                // Reads preferences once per item and compares against this item's position in the
                // list.
                itemViewHolder.setSelected(selectedPosition == index)
                // The listener captures the item object itself, and onItemSelected looks it up by
                // identity.
                itemViewHolder.itemView.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(view: View) {
                        this@ViewHolder.onItemSelected(item)
                    }
                })
                addItemView(itemViewHolder)
                item to itemViewHolder
            }.toTypedArray()

            setupDivider(params)
        }

        /**
         * Uses the first item whose divider colour resolves to a value. For colours [null, red,
         * blue] the divider is tinted red. If no item has a colour, the divider drawable is
         * cleared to null.
         */
        protected open fun setupDivider(params: RadioListFrameParams) {
            val colorStyles = colorStyles
            radioList?.dividerDrawable = params.items
                    .map { item ->
                        colorStyleHelper.obtainColor(item.dividerColor, item.dividerColorID, colorStyles)
                    }
                    .filterNotNull()
                    .firstOrNull()
                    ?.let { color ->
                        DrawableCompat.setTint(dividerDrawable, color)
                        dividerDrawable
                    }
        }

        protected open fun getItemViewHolder(): ItemViewHolder {
            // A pooled holder keeps the colorStyleHelper and colorStyles it was created with, not
            // the ones of the frame now bound.
            return viewHoldersPool.poll() ?: ItemViewHolder(this, makeItemView(), colorStyleHelper, colorStyles)
        }

        /**
         * Needs radioList as the parent for layout params. A layout without R.id.radioList must
         * override this method, or it throws.
         */
        protected open fun makeItemView(): View {
            return radioList?.let {
                LayoutInflater.from(itemView.context).inflate(R.layout.radio_list_item, it, false)
            } ?: throw IllegalStateException("You must override this method for custom radioList view")
        }

        protected open fun addItemView(itemViewHolder: ItemViewHolder) {
            radioList?.addView(itemViewHolder.itemView)
        }

        protected open fun removeItemView(itemViewHolder: ItemViewHolder) {
            radioList?.removeView(itemViewHolder.itemView)
        }

        /**
         * Each view is removed before it is pooled. A view that still has a parent cannot be added
         * to a parent again on the next bind.
         */
        override fun unbind() {
            super.unbind()
            for (boundViewHolder in boundViewHolders) {
                removeItemView(boundViewHolder.second)
                viewHoldersPool.push(boundViewHolder.second)
            }
            boundViewHolders = emptyArray()
        }

        /**
         * Widened to public so ItemViewHolder.bindItem can style its text through the parent
         * holder.
         */
        public override fun bindTextView(textView: TextView, text: Text) {
            super.bindTextView(textView, text)
        }

        /**
         * Matches by reference, not equals. An item that is not among the bound pairs, for example
         * a click arriving after unbind, changes nothing. The check marks are updated before the
         * index is saved.
         */
        open fun onItemSelected(selectedItem: RadioListItem) {
            val selectedIndex = boundViewHolders.indexOfFirst { (item, _) -> selectedItem === item }
            if (selectedIndex >= 0) {
                updateSelection(selectedIndex)
                selectedPosition = selectedIndex
            }
        }

        /**
         * Checks only the holder whose item is the same object as selectedItem and unchecks the
         * rest.
         */
        protected fun updateSelection(selectedItem: RadioListItem) {
            for ((item, holder) in boundViewHolders) {
                holder.setSelected(item === selectedItem)
            }
        }

        /**
         * Checks only the holder at selectedIndex. An index out of range unchecks all of them.
         */
        protected fun updateSelection(selectedIndex: Int) {
            for ((i, boundViewHolder) in boundViewHolders.withIndex()) {
                boundViewHolder.second.setSelected(i == selectedIndex)
            }
        }
    }

    open class ItemViewHolder(
            protected val parentViewHolder: ViewHolder,
            val itemView: View,
            val colorStyleHelper: ColorStyleHelper,
            val colorStyles: Map<String, ColorStyle>) {
        protected val tvItem: TextView? = itemView.findViewById(R.id.radioListItem)
        protected val transparentDrawable: ColorDrawable = ColorDrawable(Color.TRANSPARENT)
        /**
         * Saves the layout's original background state, so a later bind without a colour can
         * restore a fresh copy after a colour was set on an earlier bind.
         */
        private val defaultBackgroundState: Drawable.ConstantState? = tvItem?.background?.constantState
        protected var defaultCheckDrawable: Drawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_check, null)!!

        /**
         * Maps the accessibility key "title" to an action that applies that config to tvItem.
         */
        open val viewToAccessibilityMap: Map<String, (AccessibilityItem) -> Unit> = mapOf(
                "title" to assignAccessibility(tvItem)
        )

        fun bindItem(item: RadioListItem) {
            tvItem?.let { tvItem ->
                parentViewHolder.bindTextView(tvItem, item.title)
                // Uses the resolved background colour if there is one. Otherwise it restores the
                // saved default, which undoes a colour left from the pooled holder's previous
                // item.
                colorStyleHelper
                        .obtainColor(item.backgroundColor, item.backgroundColorID, colorStyles)
                        ?.let { backgroundColor ->
                            tvItem.setBackgroundColor(backgroundColor)
                        } ?: run { tvItem.background = defaultBackgroundState?.newDrawable(tvItem.resources) }

                // Only a CheckedTextView shows a check mark. Other TextViews keep their current
                // drawable.
                if (tvItem is CheckedTextView) {
                    tvItem.checkMarkDrawable = makeCheckMarkDrawable(
                            item.radioIndicatorImage?.url,
                            colorStyleHelper.obtainColor(item.radioIndicatorColor, item.radioIndicatorColorID, colorStyles))
                }
            }

            item.accessibilityConfig?.let {
                it.bind(viewToAccessibilityMap)
            }
        }

        /**
         * Loads the image synchronously on the calling thread. It uses defaultCheckDrawable when
         * there is no URL, no bound frame or image loader, or the load returns null. A tint wraps
         * the drawable before tinting it.
         */
        protected fun makeCheckMarkDrawable(imageUrl: String?, @ColorInt tint: Int?): Drawable {
            var drawable = imageUrl?.let { url ->
                parentViewHolder.frame?.imageLoader?.loadDrawableSync(itemView.context, url)
            }
            if (drawable == null) {
                drawable = defaultCheckDrawable
            }

            if (tint != null) {
                drawable = DrawableCompat.wrap(drawable).also {
                    DrawableCompat.setTint(it, tint)
                }
            }

            // The state list shows the icon only when checked. The empty state set goes last
            // because it matches every state.
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), drawable)
                addState(intArrayOf(), transparentDrawable)
            }
        }

        fun setSelected(selected: Boolean) {
            (tvItem as? Checkable)?.isChecked = selected
            // Reset on every selection change, so the item text never takes focus; clicks still go
            // to the item view's own listener.
            tvItem?.isFocusable = false
        }

        open fun assignAccessibility(view: View?) : (AccessibilityItem) -> Unit{
            return AssignAccessibilityAction(view)
        }

    }

    companion object {
        const val PREF_SELECTED = "RadioListFrame.SELECTED"

        const val VIEW_TYPE_RADIO_LIST = "RadioListFrame.VIEW_TYPE_RADIO_LIST"
    }

    /**
     * Target for injection; its field is filled in the ViewHolder init block.
     */
    class RadioListInjected {
        @Inject
        lateinit var sharedPreferences: SharedPreferences
    }
}
