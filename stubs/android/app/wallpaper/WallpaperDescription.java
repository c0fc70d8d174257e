/* Empty stand-in: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, so WallpaperManager does not load at sdk 35 without it. */
package android.app.wallpaper;

public final class WallpaperDescription {
}
