/*
 * Adds nothing to NewsStory, so a promo has exactly a story's fields and behavior.
 */
package com.sylavel.api.content.model;

public class Promo extends NewsStory {


}
