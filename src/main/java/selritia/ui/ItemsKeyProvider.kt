package selritia.ui

// Every live blog item shares the same content type
object ItemsKeyProvider : Function1<Int, String> {
    /**
     * One shared content type lets Compose reuse any item's slot for any entry.
     */
    override fun invoke(index: Int): String = "liveBlogsItems"
}
