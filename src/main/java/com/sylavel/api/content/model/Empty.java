package com.sylavel.api.content.model;

/**
 * A placeholder in a feed where no story stands; lists of stories leave it out.
 */
public class Empty extends NewsStory {
}
