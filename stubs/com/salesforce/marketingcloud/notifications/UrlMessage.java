// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's internal message class of this package (the SDK is
// not served by any registry; DefaultUrlPresenter, a vendor class in the tree, uses it): a message read back from
// an intent, with its URL (getUrl()) and the intent extra holding its title (getTitleKey()).
package com.salesforce.marketingcloud.notifications;

final class UrlMessage {
    private final String url;

    UrlMessage(String url) {
        this.url = url;
    }

    String getUrl() {
        return url;
    }

    String getTitleKey() {
        return UrlPresenterIntents.EXTRA_TITLE;
    }
}
