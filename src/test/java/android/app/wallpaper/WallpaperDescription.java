package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class, which Android SDK 35 lacks, so
 * WallpaperManager fails to load under it. This empty class lets it load; nothing uses it.
 */
public class WallpaperDescription {
}
