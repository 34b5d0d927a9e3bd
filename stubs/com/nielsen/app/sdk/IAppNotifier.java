// Stand-in for the Nielsen App SDK's com.nielsen.app.sdk.IAppNotifier (not served by any registry).
package com.nielsen.app.sdk;

public interface IAppNotifier {
    void onAppSdkEvent(long timestamp, int code, String description);
}
