package app.webutil

object HtmlPageBuilder {

    /**
     * Assembles a complete HTML document with the provided head and body elements.
     * Uses trimIndent() to remove unnecessary whitespace.
     *
     * @param headContent HTML content for the <head> section
     * @param bodyContent HTML content for the <body> section
     * @return Complete HTML document as a trimmed string
     */
    fun buildPage(headContent: String, bodyContent: String): String {
        // Indentation is trimmed after interpolation, so a multi-line argument with less leading
        // whitespace lowers how much is removed from every line.
        return """
             <!DOCTYPE html>
             <html lang="en">
             <head>
             $headContent
             </head>
             <body>
             $bodyContent
             </body>
             </html>
             """.trimIndent()
    }
}
