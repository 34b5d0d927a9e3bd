/*
 * Navigation events a video list screen emits: open the vertical player with an encoded argument,
 * open a sub index for a carousel, report missing access, show onboarding, or nothing. Classes
 * with fields compare by value, and the data objects ShowOnboarding and None are singletons.
 * Because the class is sealed, a when over it can cover every case.
 */
package app.videos.ui

import com.sylavel.taldatia.common.viewmodel.UiEventMarker
import com.sylavel.taldatia.dttv.model.VideoItem

sealed class VideoListNavigation : UiEventMarker {
    class NavigateToVerticalVideoPage(val encodeArg: String) : VideoListNavigation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToVerticalVideoPage) return false

            if (encodeArg != other.encodeArg) return false

            return true
        }

        override fun hashCode(): Int {
            return encodeArg.hashCode()
        }

        override fun toString(): String {
            return "NavigateToVerticalVideoPage(encodeArg=$encodeArg)"
        }
    }

    /**
     * Equality compares the item list in order, along with the carousel title and route, and
     * relies on VideoItem's own equals for the elements.
     */
    class NavigateToSubIndex(
        val videoItem: List<VideoItem>,
        val titleOfCarousel: String,
        val routeOfCarousel: String
    ) : VideoListNavigation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToSubIndex) return false

            if (videoItem != other.videoItem) return false
            if (titleOfCarousel != other.titleOfCarousel) return false
            if (routeOfCarousel != other.routeOfCarousel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = videoItem.hashCode()
            result = 31 * result + titleOfCarousel.hashCode()
            result = 31 * result + routeOfCarousel.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToSubIndex(videoItem=$videoItem, titleOfCarousel=$titleOfCarousel, " +
                   "routeOfCarousel=$routeOfCarousel)"
        }
    }

    /**
     * videoItem may be null; a null item hashes to 0, and two null-item events are equal.
     */
    class UserHasNotAccess(val videoItem: VideoItem?) : VideoListNavigation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserHasNotAccess) return false

            if (videoItem != other.videoItem) return false

            return true
        }

        override fun hashCode(): Int {
            return videoItem?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "UserHasNotAccess(videoItem=$videoItem)"
        }
    }

    data object ShowOnboarding : VideoListNavigation()
    /**
     * None lets a holder of this type carry a no-navigation value instead of null.
     */
    data object None: VideoListNavigation()
}
