// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's internal class c of this package (the SDK is not
// served by any registry; DefaultUrlPresenter, a vendor class in the tree, uses it under this name): a message
// read back from an intent, with its URL (l()) and the intent extra holding its title (d()).
package com.salesforce.marketingcloud.notifications;

final class c {
    private final String url;

    c(String url) {
        this.url = url;
    }

    String l() {
        return url;
    }

    String d() {
        return b.EXTRA_TITLE;
    }
}
