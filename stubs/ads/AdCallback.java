// Stand-in for the ad SDK's callback for the app-open / splash ad. Each caller overrides the
// events it cares about; the rest do nothing.
package ads;

public interface AdCallback {
    void onSuccess();

    default void onAdFailed(String errorString) {
    }

    default void onAdError(String errorString) {
    }

    default void onAdClosed() {
    }

    default void onReload() {
    }

    default void onRedirect(String url) {
    }

    default void onUpdate(String version) {
    }
}
