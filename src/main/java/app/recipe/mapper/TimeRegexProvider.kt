package app.recipe.mapper

/**
 * The pattern of a cooking time in recipe text, such as "10 minutes", "1-2 hours" or "30 secs".
 */
internal object TimeRegexProvider {
    private val TIME = Regex(
        "\\b\\d+(?:[.,]\\d+)?(?:\\s*(?:-|to)\\s*\\d+(?:[.,]\\d+)?)?\\s*(?:hours?|hrs?|minutes?|mins?|seconds?|secs?)\\b",
        RegexOption.IGNORE_CASE
    )

    fun timeRegex(): Regex = TIME
}
