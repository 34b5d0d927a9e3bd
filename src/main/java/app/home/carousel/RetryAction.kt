package app.home.carousel

import app.news.LayoutType

/**
 * Action passed to the DTTV carousel; forwards to the section click handler.
 */
internal object RetryAction : () -> Unit {
    /**
     * Retry opens the DTTV section and does nothing while onSectionClicked is unset.
     */
    override fun invoke() {
        HomeScreenSlots.onSectionClicked?.invoke(LayoutType.DTTV)
    }
}
