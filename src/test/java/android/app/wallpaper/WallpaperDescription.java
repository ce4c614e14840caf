/*
 * Not a stand-in with behaviour: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in
 * its method signatures, and SDK 35's android-all lacks it, so WallpaperManager cannot even load under
 * Robolectric without an empty class of this name on the test class path.
 */
package android.app.wallpaper;

/**
 * Must stay empty and in this package; only its name has to resolve.
 */
public final class WallpaperDescription {
}
