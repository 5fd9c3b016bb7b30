package android.app.wallpaper;

/**
 * Test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its
 * method signatures (robolectric#11520), and SDK 35 lacks it, so WallpaperManager cannot be loaded
 * under SDK 35 without a class of this name.
 */
public final class WallpaperDescription {
}
