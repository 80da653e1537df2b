package utils;

import android.os.Build;

/** The Android version the app runs on. */
public final class AndroidVersion {

    private AndroidVersion() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
