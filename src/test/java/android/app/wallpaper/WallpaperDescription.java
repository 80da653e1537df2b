package android.app.wallpaper;

/**
 * Empty stand-in for the SDK 36 class of this name. Robolectric 4.18.1's ShadowWallpaperManager
 * names it in fields and methods, and the SDK 35 jar the tests run on lacks it, so
 * WallpaperManager failed to load (NoClassDefFoundError) when the countdown set its wallpaper.
 * With this on the test class path, WallpaperManager loads and setResource/setBitmap succeed.
 */
public class WallpaperDescription {
}
