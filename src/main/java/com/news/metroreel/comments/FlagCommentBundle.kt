package com.news.metroreel.comments

/**
 * Flag bundle provides details on how to display a flag bundle UI
 */
class FlagCommentBundle {
    enum class Type {
        Comment,
        User
    }

    enum class CommentType {
        Offensive,
        Ad,
        Disagree,
        Other
    }

    enum class UserType {
        Offensive,
        Dislike,
        Impersonating,
        Ad,
        Other
    }

    /**
     * Must be set before it is read, or reading it throws UninitializedPropertyAccessException.
     * Outside this module all four properties are read-only.
     */
    lateinit var type: Type
        internal set
    var message: String = ""
        internal set
    var commentType: CommentType? = null
        internal set
    var userType: UserType? = null
        internal set
}
