package app.home.content

import com.sylavel.api.content.model.NewsStory

/** A group of stories shown together in a carousel; carousels may hold several groups in order. */
data class StoryGroup(val stories: List<NewsStory>)
