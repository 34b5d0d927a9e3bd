/*
 * Callback that receives the news story a user clicked.
 */
package com.sylavel.api.article.component;

import com.sylavel.api.content.model.NewsStory;

public interface StoryClickListener {

    void onStoryClick(NewsStory story);
}
