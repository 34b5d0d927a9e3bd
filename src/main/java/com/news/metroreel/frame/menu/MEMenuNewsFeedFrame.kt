/*
 * A menu frame that shows a title, an edit link, a chevron and a collapsible list of the user's
 * news-feed facets. Factory builds the frame from its params, and ViewHolderFactory inflates the
 * layout and creates the private ViewHolder. On bind, the holder sets up the texts, the edit click
 * and the chevron, then observes meApp.userPreference with the activity as lifecycle owner. Each
 * emission goes through updateUI, which either fills FeedsAdapter with sorted facets and shows the
 * layout, or hides it when authAPI is not ready. unbind removes that same observer, and each facet
 * row routes its click through a matching personalised navigation entry.
 */
package com.news.metroreel.frame.menu

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.news.c3po.Facet
import com.news.c3po.UserPreference
import com.news.metroreel.MEApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.model.PersonalisedNavigation
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.metroreel.ui.widget.MEImageView
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.metroreel.util.isThinkIdReady
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.extensions.show
import com.sylavel.newskit.frame.DebouncedOnClickListener

class MEMenuNewsFeedFrame(context: Context, params: MEMenuNewsFeedFrameParams) : Frame<MEMenuNewsFeedFrameParams>(context, params) {
    /**
     * Matches the only view type ViewHolderFactory returns, so this frame is always paired with
     * ViewHolder.
     */
    override val viewType: String = STYLE_DEFAULT

    /**
     * Styles the three Text params in place, so bindTextView later receives styled text; newsFeed
     * is the template that every list row copies.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.edit, textStyles)
        applyTextStylesToText(params.newsFeed, textStyles)
    }

    class Factory : FrameFactory<MEMenuNewsFeedFrameParams> {
        override fun paramClass() = MEMenuNewsFeedFrameParams::class.java

        override fun make(context: Context, params: MEMenuNewsFeedFrameParams) = MEMenuNewsFeedFrame(context, params)

        override fun typeKey(): String = TYPE_KEY
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder<*>> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE_DEFAULT)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): FrameViewHolder<*> {
            val view = inflater.inflate(R.layout.frame_menu_news_feed, parent, false)
            return ViewHolder(view)

        }
    }

    private class ViewHolder(itemView: View) : FrameViewHolder<MEMenuNewsFeedFrame>(itemView) {
        /**
         * Assumes the view's context is an AppCompatActivity whose application is MEApp, otherwise
         * the cast throws while the holder is being constructed.
         */
        private val meApp = itemView.context.let { context -> (context as AppCompatActivity).application as MEApp }
        /**
         * Kept as a field so unbind removes exactly the instance that bind registered.
         */
        private val userPreferenceObserver = Observer<UserPreference> { userP ->
            updateUI(userP)
        }
        private val chevronIv = itemView.findViewById<MEImageView>(R.id.chevron)
        /**
         * The personalised navigation list is read once, when the holder is created; facets start
         * null, so the adapter reports zero rows until updateUI sets them.
         */
        private val feedsAdapter = FeedsAdapter(this, AppPreferences.getC3poPersonalizedNavigation())
        private val feedsList = itemView.findViewById<RecyclerView>(R.id.feedsList).apply {
            isNestedScrollingEnabled = false
            adapter = feedsAdapter
        }
        private val layout = itemView.findViewById<ConstraintLayout>(R.id.frame_menu_news_feed)

        /**
         * Each animation runs from a fixed start angle, so a repeated call in the same direction
         * snaps the chevron back before animating again.
         */
        private fun toggleExpand(expandOrCollapse: Boolean) {
            if (expandOrCollapse) {
                ObjectAnimator.ofFloat(chevronIv, "rotation", 0F, 90F)
                        .start()
                feedsList.show()
            } else {
                feedsList.gone()
                ObjectAnimator.ofFloat(chevronIv, "rotation", 90F, 0F)
                        .start()
            }
        }
        private fun updateUI(userP: UserPreference) {
            // With orders and names (2,B), (1,C), (1,A), sorting by name then by order with a
            // stable sort yields A, C, B.
            if (meApp.authAPI.isThinkIdReady()) {
                // Sorted by order; facets with the same order stay in name order
                feedsAdapter.facets = userP.facets.toList().sortedBy { it.name }.sortedBy { it.order }
                chevronIv.isEnabled = true
                toggleExpand(true)
                layout.show()
            } else {
                toggleExpand(false)
                chevronIv.isEnabled = false
                layout.gone()
            }
            // Runs in both branches; when not ready, facets keep their previous value but the
            // whole layout is hidden.
            feedsAdapter.notifyDataSetChanged()
        }

        override fun bind(frame: MEMenuNewsFeedFrame) {
            super.bind(frame)
            // Setup Title
            val title = itemView.findViewById<TextView>(R.id.title)
            bindTextView(title, frame.params.title)
            // Setup Edit
            val editTv = itemView.findViewById<NoFontPaddingTextView>(com.sylavel.heraldsun.R.id.edit)
            bindTextView(editTv, frame.params.edit)
            editTv.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    (itemView.context as? AppCompatActivity)?.let { context ->
                        if (meApp.authAPI.isThinkIdReady()) {
                            MERouter.goToNewsSetup((itemView.context as AppCompatActivity), false)
                        } else {
                            // When not ready, a confirm dialog is shown: OK opens MELoginActivity,
                            // and cancel only dismisses it.
                            AlertDialog.Builder(itemView.context)
                                .setMessage(R.string.breach_subscription_login_button)
                                .setPositiveButton(android.R.string.ok) { _, _ ->
                                    context.startActivity(Intent(context, MELoginActivity::class.java))
                                }.setNegativeButton(android.R.string.cancel) { _, _ ->
                                    // Dialog will dismiss
                                }
                                .show()
                        }
                    }
                }
            })
            // Setup Chevron Icon
            val imageLoader = frame.imageLoader
            imageLoader.loadInto(frame.params.chevron, chevronIv)
            // The list starts expanded on every bind, and updateUI may collapse it once a
            // preference arrives.
            toggleExpand(true)
            // isShown is also false when the layout or an ancestor is hidden, so in that state a
            // tap expands the list.
            chevronIv.setOnClickListener { toggleExpand(!feedsList.isShown) }
            // Setup List
            val activity = itemView.context
            // Tied to the activity's lifecycle, so updates stop when the activity is destroyed
            // even if unbind never runs.
            meApp.userPreference.observe(activity as AppCompatActivity, userPreferenceObserver)

        }

        /**
         * FeedsAdapter also calls this for its rows, so they get the same text binding as the
         * title.
         */
        override fun bindTextView(textView: TextView, text: Text) {
            super.bindTextView(textView, text)
        }

        override fun unbind() {
            super.unbind()
            // Without this, a recycled holder would keep reacting to preference changes for a
            // frame it no longer shows.
            meApp.userPreference.removeObserver(userPreferenceObserver)
        }

        /**
         * frameViewHolder gives each row access to the bound frame's params, styles and router.
         */
        private class FeedsAdapter(val frameViewHolder: ViewHolder, var personalisedNavigation: List<PersonalisedNavigation>? = null, var facets: List<Facet>? = null) :
                RecyclerView.Adapter<FeedsAdapter.FeedsVH>() {
            override fun getItemCount(): Int {
                return facets?.size ?: 0
            }

            override fun onBindViewHolder(holder: FeedsVH, position: Int) {
                val facet = facets?.get(position)
                val frame = frameViewHolder.frame
                // frame is null while the holder is not bound, in which case the row is left as it
                // is.
                if (facet != null && frame != null) {
                    // A fresh copy for each row, so setting its text and style never changes the
                    // shared params.
                    val text = Text(frame.params.newsFeed)
                    text.text = facet.name
                    // A recycled holder may still carry the listener of another facet
                    holder.textView.setOnClickListener(null)
                    // Every entry with a matching facetId and non-null navigation sets a listener,
                    // so with duplicates the last one wins.
                    personalisedNavigation?.forEach {
                        if (it.facetId == facet.facetId && it.navigation != null) {
                            holder.textView.setOnClickListener(object : DebouncedOnClickListener() {
                                override fun onDebouncedClick(v: View) {
                                    val router = (frame.router as MERouter)
                                    // The frame's own title text is passed along with the
                                    // navigation target.
                                    router.handleNavigation(frame.context, it.navigation, frame.colorStyles, true, frame.params.title.text)

                                }

                            })
                        }
                    }
                    // Rows with no navigation target get the disabled style when its id is set; an
                    // id missing from textStyles leaves textStyle null.
                    if (!holder.textView.hasOnClickListeners()) {
                        frame.params.newsFeedDisabledTextStyleId?.let { styleId ->
                            text.textStyleID = styleId
                            text.textStyle = frame.textStyles[styleId]?.textStyle
                        }
                    }
                    frameViewHolder.bindTextView(holder.textView, text)
                    // The style's margins are applied as padding in pixels, converted from dp with
                    // the row's context.
                    frame.params.newsFeedStyle?.margins?.let {
                        holder.textView.setPadding(ContextExtension.dpToPx(holder.textView.context, it.left), ContextExtension.dpToPx(holder.textView.context, it.top), ContextExtension.dpToPx(holder.textView.context, it.right), ContextExtension.dpToPx(holder.textView.context, it.bottom))
                    }
                }
            }

            /**
             * Each row is a bare NoFontPaddingTextView with no inflation, which is why FeedsVH can
             * cast itemView back to it.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FeedsVH(NoFontPaddingTextView(parent.context))

            class FeedsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val textView = itemView as NoFontPaddingTextView
            }
        }
    }

    companion object {
        /**
         * Key this factory reports from typeKey for matching params to this frame.
         */
        private const val TYPE_KEY = "metrosMenuNewsFeed"
        private const val STYLE_DEFAULT = "MEMenuNewsFeedFrame"
    }
}
