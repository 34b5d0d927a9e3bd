/*
 * Wraps embedded HTML fragments from content components into full pages for display, and rewrites
 * embed URLs to turn autoplay off. buildBodyHtml and buildIframeHtml read a Custom component and
 * hand its character-replaced body to buildHtml. buildHtml adds the viewport header, a script that
 * makes sure window.ndm exists, jQuery when the body references the boot script, and the closing
 * tags. buildBodyHtml also passes its result through stripWidthAttributes.
 */
package com.sylavel.api.article.component;

import app.article.story.StoryUtilsKt;
import com.sylavel.api.content.model.Custom;

import java.util.regex.Pattern;

public abstract class HtmlEmbedUtils {
    public static String TWITTER_TWEET_TYPE = "twitter-tweet";
    public static String TWITTER_VIDEO_TYPE = "twitter-video";
    public static String NDM_BOOT_URL = "http://media.example/nnd/bootstrap2/boot.js";
    private static String HTML_HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.00, user-scalable=yes\" /></head><body>";
    private static String HTML_TAIL = "</body></html>";
    public static String NDM_SCRIPT = "<script>window.ndm = window.ndm ? window.ndm: {}</script>";
    public static String JQUERY_SCRIPT = "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.4/jquery.min.js\"></script>";
    private static final Pattern SRC_ATTRIBUTE_PATTERN = Pattern.compile("(?<=src=\")[^\"]*(?<!\")");
    private static final String[] VIDEO_ID_PATTERNS = {"\\?vi?=([^?#&]*)", "watch\\?.*v=([^?#&]*)", "(?:embed|vi?)/([^/#&?]*)", "^([A-Za-z0-9\\-]*)"};

    public static String buildBodyHtml(final Custom component) {
        if (component == null || component.getBody() == null) return null;
        StringBuilder sb = new StringBuilder();
        sb.append(HTML_HEAD);
        if (component.getBodyReplacingCharacters() != null) {
            sb.append(buildHtml(component.getBodyReplacingCharacters()));
        }
        return StoryUtilsKt.stripWidthAttributes(sb.toString());
    }

    /**
     * When the component's src is set it is returned unchanged, so the result is either a URL or
     * an HTML document and the caller must tell the two apart.
     */
    public static String buildIframeHtml(final Custom component) {
        if (component == null) return null;
        if (component.getSrc() != null) {
            return component.getSrc();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(HTML_HEAD);
            if (component.getBodyReplacingCharacters() != null) {
                sb.append(buildHtml(component.getBodyReplacingCharacters()));
            }
            return sb.toString();
        }
    }

    public static String buildHtml(final String body) {
        if(body == null) return null;
        StringBuilder sb = new StringBuilder();
        sb.append(HTML_HEAD);
        String modifiedbody = body.replaceAll("src=\"//", "src=\"http://");
        sb.append(NDM_SCRIPT);
        // Only in this case is the jQuery tag placed ahead of the body, so it appears before the
        // body's own scripts.
        if(modifiedbody.contains(NDM_BOOT_URL)){
            sb.append(JQUERY_SCRIPT);
            sb.append(modifiedbody);
        } else {
            sb.append(modifiedbody);
        }
        sb.append(HTML_TAIL);
        return sb.toString();
    }

    /**
     * Only the first matching case is rewritten, and every occurrence of that pattern is replaced.
     * E.g. .../embed/simple becomes .../embed/simple?autoplay=0, while a body that already has
     * ?autoplay=1 only gets that flag flipped. body must not be null.
     */
    public static String disableAutoplay(String body) {
        if (body.contains("?autoplay=1")) {
            return body.replace("?autoplay=1", "?autoplay=0");
        } else if(body.contains("/embed/postcard")){
            return body.replace("/embed/postcard", "/embed/postcard?autoplay=0");
        } else if(body.contains("/embed/simple")){
            return body.replace("/embed/simple", "/embed/simple?autoplay=0");
        } else {
            return body;
        }
    }
}
