package com.news.metroreel.frame.model.menu

/** Menus shown behind a frame that the user swipes aside. */
interface SwipeMenuContract {

    interface SwipeMenuView : MenuContract.MenuView {
        /** Keeps the parent from taking the swipe gesture while the menu is swiped. */
        fun onRequestTakeSwipeGesture()
    }
}
