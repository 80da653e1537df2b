// Stand-in for the analytics SDK's screen tracker (the BMI and treadmill screens create one with
// their activity and keep no reference): records nothing.
package analytics;

import android.app.Activity;

public class AnalyticsTracker {

    public AnalyticsTracker(Activity activity) {
    }
}
