package app.webutil

import com.sylavel.api.content.model.Custom

/**
 * Builds HTML with keywords meta tag
 *
 * @param keywords The keywords to include in the meta tag
 * @return HTML string with keywords meta tag
 */
fun Custom.buildKeywordsHtml(keywords: String): String {
    // The keywords are wrapped in double quotes here because the template leaves the content
    // attribute unquoted.
    val keywordsHtml = """"$keywords"""" 
    var html = """
        <html>
        <head>
            <meta name="keywords" content=$keywordsHtml/>
        </head>
    """.trimIndent()

    // Protocol-relative sources become https here, while wrapEmbedHtml and wrapHtmlBody use http.
    html += "\n" + body
        ?.replace("src=\"//", "src=\"https://").orEmpty()
    html += "\n</body></html>"
    return html
}

/**
 * Builds HTML content from a Custom object
 *
 * @param custom The Custom object containing article content
 * @return HTML string or null if Custom or its body is null
 */
fun buildBodyHtml(custom: Custom?): String? {
    // Returns null when there is no Custom or it has no body.
    if (custom == null || custom.body == null) {
        return null
    }

    val htmlBuilder = StringBuilder()

    // Start with basic HTML structure and viewport meta tag for main content
    htmlBuilder.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.00, user-scalable=yes\" /></head>")


    // Add body with character replacements
    custom.bodyReplacingCharacters?.let { bodyContent ->
        htmlBuilder.append(wrapEmbedHtml(bodyContent))
    }

    val htmlContent = htmlBuilder.toString()

    // Fix embed widths in the final content
    return htmlContent.fixEmbedWidths()
}

/**
 * Wraps HTML content in appropriate tags and adds necessary scripts
 *
 * @param htmlContent The HTML content to wrap
 * @return The wrapped HTML content or null if input is null
 */
fun wrapEmbedHtml(htmlContent: String?): String? {
    // Null input passes through as null.
    if (htmlContent == null) {
        return null
    }

    val htmlBuilder = StringBuilder()

    // Add viewport meta tag and base HTML structure
    htmlBuilder.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.00, user-scalable=yes\" /></head>")

    // Replace protocol-less URLs with http://
    val processedContent = htmlContent.replace("src=\"//", "src=\"http://")

    // Make sure window.ndm exists for embedded scripts
    htmlBuilder.append("<script>window.ndm = window.ndm ? window.ndm: {}</script>")

    // Check for specific embed type and add jQuery if needed
    if (processedContent.contains("http://media.publisher.example/nnd/bootstrap2/boot.js")) {
        htmlBuilder.append("<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.4/jquery.min.js\"></script>")
        htmlBuilder.append(processedContent)
    } else {
        htmlBuilder.append(processedContent)
    }        

    // Close the HTML structure
    return htmlBuilder.append("</body></html>").toString()
}

/**
 * Wraps simple HTML body content with required HTML tags and scripts
 *
 * @param body The HTML content to wrap
 * @return The wrapped HTML content
 */
fun wrapHtmlBody(body: String): String {
    // Same output as wrapEmbedHtml, but for a non-null body.
    val htmlBuilder = StringBuilder()

    // Add HTML structure and viewport meta tag
    htmlBuilder.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.00, user-scalable=yes\" /></head>")

    // Replace protocol-less URLs with http://
    val processedContent = body.replace("src=\"//", "src=\"http://")

    // Make sure window.ndm exists for embedded scripts
    htmlBuilder.append("<script>window.ndm = window.ndm ? window.ndm: {}</script>")

    // Check for specific embed type and add jQuery if needed
    if (processedContent.contains("http://media.publisher.example/nnd/bootstrap2/boot.js")) {
        htmlBuilder.append("<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.4/jquery.min.js\"></script>")
        htmlBuilder.append(processedContent)
    } else {
        htmlBuilder.append(processedContent)
    }

    // Close the HTML structure
    return htmlBuilder.append("</body></html>").toString()
}

/**
 * Gets the source URL or body HTML from a Custom object
 *
 * @return The source URL if it is not blank, otherwise HTML built from the body
 */
fun Custom.getSourceOrBody(): String {
    // A blank src falls back to the body. When the body is null, only the head markup is returned.
    return src?.takeIf { it.isNotBlank() } ?: run {

        val htmlBuilder = StringBuilder()

        // Start with basic HTML structure and viewport meta tag for main content
        htmlBuilder.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.00, user-scalable=yes\" /></head>")
        // Add the wrapped body if available
        body?.let { body ->
            htmlBuilder.append(wrapHtmlBody(body))
        }

        htmlBuilder.toString()
    }
}

/**
 * Fixes embed widths to prevent horizontal scrolling
 *
 * @return HTML content with embed widths set to 100%
 */
fun String.fixEmbedWidths(): String {
    var result = this

    // Replace any width="NUMBER" with width=100%
    result = result.replace(Regex("width=\"[0-9]+\""),"width=100%")

    // Also fix unquoted width attributes
    result = result.replace(Regex("width=[0-9]+(?![0-9%])"),"width=100%")

    return result
}

/**
 * Only the first matching rule is applied. For example, ".../embed/simple" becomes
 * ".../embed/simple?autoplay=0".
 */
fun forceAutoplayOff(content: String): String {
    if (content.contains("?autoplay=1")) {
        return content.replace("?autoplay=1", "?autoplay=0")
    }
    if (content.contains("/embed/postcard")) {
        return content.replace("/embed/postcard", "/embed/postcard?autoplay=0")
    }
    if (content.contains("/embed/simple")) {
        return content.replace("/embed/simple", "/embed/simple?autoplay=0")
    }
    return content
}
