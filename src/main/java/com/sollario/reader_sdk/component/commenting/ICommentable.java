package com.sollario.reader_sdk.component.commenting;

/**
 * Interface for content items that can have comments.
 * Any content type (Page, Article, etc.) should implement this to be commentable.
 */
public interface ICommentable {

    /**
     * Get the ID of this content item.
     * @return The content ID, or null if not available
     */
    String getId();

    /**
     * Get the edition GUID that contains this content.
     * @return The edition GUID, or null if not applicable
     */
    default String getEditionGuid() {
        // The default null suits content that belongs to no edition.
        return null;
    }

    /**
     * Get the commenting article ID.
     * @return The commenting article ID, or null if not applicable
     */
    default String getCommentArticleId(){
        // PSCommentingManager treats a null or empty value as "commenting unavailable", even when
        // isCommentingEnabled returns true.
        return null;
    };

    default String getCommentPublicUrl() {
        return null;
    }


    /**
     * Get a display name for this content item.
     * @return Display name, or null
     */
    String getName();

    /**
     * Check if this content item is available for commenting.
     * @return true if commenting is enabled; Set to False by default
     */
    default boolean isCommentingEnabled() {
        // Commenting is opt-in. Unless this is overridden, PSCommentingManager neither fetches
        // counts for this content nor reports comments as available.
        return false;
    }

    /**
     * Check if existing comments should be shown for this content item when rendering the content and the "comment button area" provider.
     * @return true if comments are shown; Set to False by default
     */
    default boolean isCommentsShown() {
        return false;
    }

    /**
     * Get the author name for this content item.
     * @return Author name, or null if not applicable
     */
    default String getAuthor() {
        return null;
    }
}
