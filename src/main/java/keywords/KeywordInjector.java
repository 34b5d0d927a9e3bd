package keywords;

import android.text.TextUtils;

/**
 * Puts a story's keywords into the HTML of an embed as a keywords meta tag, so that the embedded
 * page (and the ads in it) can read them.
 */
public final class KeywordInjector {

    private KeywordInjector() {
    }

    public static String injectKeywords(String html, String keywords) {
        if (html == null || TextUtils.isEmpty(keywords)) {
            return html;
        }
        String meta = "<meta name=\"keywords\" content=\"" + TextUtils.htmlEncode(keywords) + "\">";
        int head = html.toLowerCase(java.util.Locale.ROOT).indexOf("<head");
        if (head >= 0) {
            int end = html.indexOf('>', head);
            if (end >= 0) {
                return html.substring(0, end + 1) + meta + html.substring(end + 1);
            }
        }
        return meta + html;
    }
}
