package app.home.content

import com.sylavel.api.content.model.NewsStory

/**
 * The stories of one video carousel, in the order shown; a tapped story's playlist is its group.
 */
data class CarouselGroup(val stories: List<NewsStory>)
