// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's internal intent helper of this package (the SDK is
// not served by any registry; DefaultUrlPresenter, a vendor class in the tree, calls it): puts a message's URL and
// title into an intent for DefaultUrlPresenter and reads them back.
package com.salesforce.marketingcloud.notifications;

import android.content.Context;
import android.content.Intent;

final class UrlPresenterIntents {
    static final String EXTRA_URL = "com.salesforce.marketingcloud.notifications.EXTRA_URL";
    static final String EXTRA_TITLE = "com.salesforce.marketingcloud.notifications.EXTRA_TITLE";

    private UrlPresenterIntents() {
    }

    /** An intent that opens the message's URL in DefaultUrlPresenter. */
    static Intent newIntent(Context context, NotificationMessage message) {
        return new Intent().setClassName(context, "com.salesforce.marketingcloud.notifications.DefaultUrlPresenter")
                .putExtra(EXTRA_URL, message.getUrl())
                .putExtra(EXTRA_TITLE, message.getTitle());
    }

    /** The message an intent carries, or null when it carries none. */
    static UrlMessage readMessage(Intent intent) {
        String url = intent != null ? intent.getStringExtra(EXTRA_URL) : null;
        return url != null ? new UrlMessage(url) : null;
    }
}
