/*
 * Builds and refreshes the views of a frame's option menu, where each option becomes a vertical
 * group holding a round icon button above a label. createMenuOption assembles the group from
 * getMenuOptionIcon and getMenuOptionText, which pick icons and labels by option type. It wires
 * each click through onCreateMenuOptionAction to the action handler. For bookmark options, both
 * icon and label depend on whether the frame's article id is stored in bookmarkManager, so that
 * field must be injected in onCreateMenus first. The update methods find an option's group again
 * by its id and replace the button drawable or rebind the label in place.
 */
package com.news.metroreel.frame.model.menu.frame

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.menu.Menu
import com.news.metroreel.frame.model.menu.MenuContract
import com.news.metroreel.frame.model.menu.MenuOptionActionHandler
import com.news.metroreel.frame.model.menu.MenuPresenter
import com.news.metroreel.frame.model.menu.action.MEBookmarkFrameMenuAction
import com.news.metroreel.frame.model.menu.action.MEDeleteFrameMenuAction
import com.news.metroreel.frame.model.menu.action.MEFrameMenuAction
import com.news.metroreel.frame.model.menu.action.MEShareFrameMenuAction
import com.news.metroreel.ui.savedarticles.MEBookmarkManager
import com.news.metroreel.util.applyFromScreenKit
import com.news.metroreel.util.KotlinUtil
import com.news.screens.frames.Frame
import com.news.screens.models.base.Action
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.util.Util
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newskit.data.api.model.ArticleFrameParams

import javax.inject.Inject

import timber.log.Timber

/**
 * Presenter for option menu view.
 *
 * The [frame] is used to determine the bookmark state of its article.
 */
open class FrameMenuPresenter(
        application: Application,
        view: MenuContract.MenuView,
        menuOptionActionHandler: MenuOptionActionHandler,
        val frame: Frame<*>
) : MenuPresenter<MenuContract.MenuView>(application, view, menuOptionActionHandler) {

    /**
     * Set by component injection in onCreateMenus; as a lateinit property, reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bookmarkManager: MEBookmarkManager

    override fun createMenuOption(menuOption: Menu.Option, menuOptionViewGroupParent: ViewGroup): View {
        Timber.d("Creating frame Menu Option ${menuOption.type}")

        val menuOptionViewGroup = LinearLayoutCompat(menuOptionViewGroupParent.context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The id is the option type's hash (the unary plus leaves it unchanged);
            // updateMenuOptionIcon and updateMenuOptionText find the group again by this same
            // value.
            id = +(menuOption.type.hashCode())
        }

        val imageButton = ImageButton(menuOptionViewGroupParent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            // Oval background; when iconColorBackground is set, both gradient stops get the same
            // parsed colour so the fill is solid, and Color.parseColor throws on a string it
            // cannot parse.
            val drawable = (GradientDrawable()
                    .apply {
                        shape = GradientDrawable.OVAL
                        menuOption.iconColorBackground?.let {
                            colors =
                                    intArrayOf(Color.parseColor(it), Color.parseColor(it))
                        }
                    })
            // From M on, the theme's highlight colour supplies the colour for a new RippleDrawable
            // that wraps the oval. The cast throws if the attribute resolves to some other
            // drawable type. Below M, the plain oval is used with no ripple.
            val backgroundRipple =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        (ContextCompat.getDrawable(context, outValue.resourceId) as RippleDrawable)
                                .let {
                                    // The styled-attribute array is recycled once the colour is
                                    // read; a theme without colorControlHighlight gets a
                                    // transparent ripple.
                                    val highlight = context.obtainStyledAttributes(
                                            intArrayOf(android.R.attr.colorControlHighlight))
                                    val rippleColor = highlight.getColorStateList(0)
                                            ?: ColorStateList.valueOf(Color.TRANSPARENT)
                                    highlight.recycle()
                                    // With a null mask, the ripple is bounded by the oval content
                                    // layer.
                                    RippleDrawable(
                                            rippleColor,
                                            drawable,
                                            null
                                    )
                                }
                    else null
            background = backgroundRipple ?: drawable

            val context = context
            // With no icon for the type, the button takes the option's width and height converted
            // from dp instead of sizing to a drawable.
            if (getMenuOptionIcon(context, menuOption) != null) {
                setImageDrawable(getMenuOptionIcon(context, menuOption))
            } else {
                layoutParams.height = ContextExtension.dpToPx(context, menuOption.height)
                layoutParams.width = ContextExtension.dpToPx(context, menuOption.width)
            }

            // A new action is built on every click; option types without an action only log a
            // warning.
            setOnClickListener {
                onCreateMenuOptionAction(menuOption)?.let {
                    menuOptionActionHandler.onAction(it)
                } ?: Timber.w("No action provided for menu option ${menuOption.type}")
            }

            val padding = ContextExtension.dpToPx(menuOptionViewGroup.context, 10)
            setPadding(padding, padding, padding, padding)
        }
        // The button has to be child 0 and the label child 1, because the update methods fetch
        // them by index.
        menuOptionViewGroup.addView(imageButton)

        val textView = TextView(menuOptionViewGroupParent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The TextView is added even when there is no text, which keeps the label at index 1 for
        // updateMenuOptionText.
        val menuOptionText = getMenuOptionText(menuOptionViewGroupParent.context.applicationContext, menuOption)
        menuOptionText?.let {
            view?.bindTextView(textView, it)
        }
        menuOptionViewGroup.addView(textView)

        return menuOptionViewGroup
    }

    override fun getMenuOptionIcon(appContext: Context, menuOption: Menu.Option): Drawable? {
        // Icons are chosen by option type; any other type gets null, which createMenuOption treats
        // as the cue to size the button from the option's dimensions.
        val vectorDrawable = when (menuOption.type) {
            "delete" -> {
                Util.getVectorDrawable(appContext, R.drawable.ic_remove_white_24dp)
            }
            "share" -> {
                Util.getVectorDrawable(appContext, R.drawable.ic_share_arrow_24dp)
            }
            "bookmark" -> {
                // Only ArticleFrameParams carry an article id; any other params, or a null id,
                // show the outlined bookmark icon.
                val params : FrameParams? = frame.params
                when(params) {
                    is ArticleFrameParams -> {
                        val articleId = params.articleId
                        if (articleId != null && bookmarkManager.isStored(articleId)) {
                            Util.getVectorDrawable(appContext, R.drawable.ic_bookmark_white)
                        } else {
                            Util.getVectorDrawable(appContext, R.drawable.ic_bookmark_border)
                        }
                    }
                    else -> Util.getVectorDrawable(appContext, R.drawable.ic_bookmark_border)
                }

            }
            else -> null
        }

        // SRC_ATOP paints the colour only where the icon already has pixels, recolouring it while
        // keeping its shape; BlendModeColorFilter is used from Q on, PorterDuffColorFilter below
        // it, and a null icon is left alone.
        menuOption.iconColor?.let {
            val color = KotlinUtil.parseColor(it, Color.BLACK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vectorDrawable?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                vectorDrawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }

        return vectorDrawable
    }

    override fun getMenuOptionLayoutParams(
            menuOption: Menu.Option,
            menuOptionViewParent: ViewGroup
    ): ViewGroup.LayoutParams =
            LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The option's margin settings are applied onto these params using the parent
                // view's context.
                menuOption.margin.applyFromScreenKit(menuOptionViewParent.context, this)
            }

    override fun getMenuOptionText(appContext: Context, menuOption: Menu.Option): Text? {
        return when (menuOption.type) {
            "bookmark" -> {
                // Example: for an article whose id is stored, the label is selectedStateText, and
                // otherwise it is defaultStateText; each falls back to the plain text when unset,
                // and non-article frames keep the default.
                var retText : Text? = menuOption.defaultStateText ?: menuOption.text
                val params : FrameParams? = frame.params
                if(params is ArticleFrameParams) {
                    val articleId = params.articleId
                    if (articleId != null && bookmarkManager.isStored(articleId)) {
                        retText = menuOption.selectedStateText ?: menuOption.text
                    }
                }
                retText
            }
            "share" -> menuOption.defaultStateText ?: menuOption.text
            else -> super.getMenuOptionText(appContext, menuOption)
        }
    }

    override fun onCreateMenuOptionAction(menuOption: Menu.Option): Action? {
        // Each known type gets a fresh action bound to this presenter; setting the identifier to
        // the type lets the handler log which option fired.
        val action: MEFrameMenuAction? = when (menuOption.type) {
            "bookmark" -> MEBookmarkFrameMenuAction(this, menuOption)
            "share" -> MEShareFrameMenuAction(this, menuOption)
            "delete" -> MEDeleteFrameMenuAction(this, menuOption)
            else -> null
        }
        return action?.apply { identifier = menuOption.type }
    }

    /**
     * Injection runs before super.onCreateMenus so bookmarkManager is ready for any icon or text
     * lookups that follow.
     */
    override fun onCreateMenus() {
        (application as MEApp).component.inject(this)
        super.onCreateMenus()
    }

    override fun onDestroy() {
        // Each menu's parent container is emptied before the base teardown runs.
        view?.menus?.forEach { view?.getMenuViewGroupParentForType(it)?.removeAllViews() }

        super.onDestroy()
    }

    override fun onMenuViewGroupCreated(menuViewGroup: ViewGroup, menu: Menu) {
        // No need for custom logic for the frame
    }

    override fun updateMenuOptionIcon(appContext: Context, menuOption: Menu.Option) {
        // Each lookup step returns quietly if the view, menu, parent or group is gone; the icon is
        // rebuilt from scratch so a changed bookmark state shows.
        val menu = view?.menus?.firstOrNull { it.options.contains(menuOption) } ?: return
        val menuOptionViewGroupParent = view?.getMenuViewGroupParentForType(menu) ?: return

        val menuOptionViewGroup = menuOptionViewGroupParent.findViewById<ViewGroup>(
                +menuOption.type.hashCode()
        ) ?: return

        val imageView = menuOptionViewGroup.getChildAt(0) as? ImageButton
        imageView?.setImageDrawable(getMenuOptionIcon(appContext, menuOption))
    }

    override fun updateMenuOptionText(appContext: Context, menuOption: Menu.Option) {
        val menu = view?.menus?.firstOrNull { it.options.contains(menuOption) } ?: return
        val menuOptionViewGroupParent = view?.getMenuViewGroupParentForType(menu) ?: return

        val menuOptionViewGroup = menuOptionViewGroupParent.findViewById<ViewGroup>(
                +menuOption.type.hashCode()
        ) ?: return

        // Returns without change if the label is missing or getMenuOptionText gives null, so the
        // old text stays.
        val textView = menuOptionViewGroup.getChildAt(1) as? TextView ?: return

        val menuOptionText = getMenuOptionText(appContext, menuOption) ?: return
        view?.bindTextView(textView, menuOptionText)
    }

}
