package android.app.wallpaper;

/**
 * Test-only stand-in for an API 36 class that Robolectric's WallpaperManager shadow names: without
 * it, WallpaperManager cannot load on the SDK 35 android-all jar.
 */
public final class WallpaperDescription {
}
