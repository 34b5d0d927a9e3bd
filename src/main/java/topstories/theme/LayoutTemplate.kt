package topstories.theme

/**
 * Templates of the content API's section layouts (Layout.template) that the feed builders
 * group stories by; templateId is the value the layout carries.
 */
enum class LayoutTemplate(val templateId: String) {
    VIDEO_SHORTS("video shorts"),
    COMMENTARY("commentary"),
    HERO_BLOCK("hero block"),
    VIDEO_HERO_BLOCK("video hero block"),
    TRENDING_TOPICS("trending topics"),
    HERO_THUMBNAIL_BLOCK("hero thumbnail block"),
}
