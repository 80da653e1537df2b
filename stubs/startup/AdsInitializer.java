// Stand-in for the ad SDK's start-up initializer (imported as startup.AdsInitializer and
// adsinit.AdsInitializer): there is no ad network here, so creating it does nothing.
package startup;

import android.content.Context;

public class AdsInitializer {
    public AdsInitializer(Context context) {
    }
}
