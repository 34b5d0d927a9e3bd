package app.injection;

import com.sylavel.handset.WebViewActivity;

/**
 * Injects WebViewActivity's members; the activity component implements it.
 */
public interface WebViewActivityComponent {

    void injectWebViewActivity(WebViewActivity activity);
}
