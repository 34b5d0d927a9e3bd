/*
 * User actions a video screen sends in: fixed commands as data objects (check onboarding, verify
 * access, fetch content, reset the UI effect) and clicks or swipes that carry their details. Since
 * the interface is sealed, a handler's when over it can be exhaustive without an else branch.
 * Classes with fields define equality field by field, so repeated identical clicks compare equal.
 */
package app.videos.ui

import com.sylavel.taldatia.common.viewmodel.UiStateMarker
import com.sylavel.taldatia.dttv.model.VideoItem

sealed interface VideoScreenAction : UiStateMarker {
    data object CheckOnboardingStatus : VideoScreenAction
    data object VerifyAccess : VideoScreenAction
    data object FetchContent : VideoScreenAction
    /**
     * Click on a video item, with the container and slug it sat in; position defaults to null when
     * the caller does not pass one.
     */
    class VideoItemClicked(
        val videoItem: VideoItem,
        val container: String,
        val slug: String,
        val position: Int? = null
    ) : VideoScreenAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoItemClicked) return false

            if (videoItem != other.videoItem) return false
            if (container != other.container) return false
            if (slug != other.slug) return false
            if (position != other.position) return false

            return true
        }

        override fun hashCode(): Int {
            var result = videoItem.hashCode()
            result = 31 * result + container.hashCode()
            result = 31 * result + slug.hashCode()
            // A null position adds 0, the same as position 0, so those two hash alike yet stay
            // unequal because null != 0 in equals.
            result = 31 * result + (position?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "VideoItemClicked(videoItem=$videoItem, container=$container, slug=$slug, position=$position)"
        }
    }

    class SeeMoreClicked(
        val routeName: String,
        val sectionLabel: String
    ) : VideoScreenAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeeMoreClicked) return false

            if (routeName != other.routeName) return false
            if (sectionLabel != other.sectionLabel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = routeName.hashCode()
            result = 31 * result + sectionLabel.hashCode()
            return result
        }

        override fun toString(): String {
            return "SeeMoreClicked(routeName=$routeName, sectionLabel=$sectionLabel)"
        }
    }

    /**
     * Carries only the label of the swiped carousel; events with the same label are equal.
     */
    class CarouselSwiped(val carouselLabel: String) : VideoScreenAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarouselSwiped) return false

            if (carouselLabel != other.carouselLabel) return false

            return true
        }

        override fun hashCode(): Int {
            return carouselLabel.hashCode()
        }

        override fun toString(): String {
            return "CarouselSwiped(carouselLabel=$carouselLabel)"
        }
    }

    /**
     * As a data object, every use is the same instance, and it prints as ResetUiEffect.
     */
    data object ResetUiEffect : VideoScreenAction
}
