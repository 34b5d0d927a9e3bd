// Stand-in for the Brightcove SSAI plugin's SuccessCallback (imported as callback.SuccessCallback; the plugin is
// not served by any registry).
package callback;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}
