/*
 * Robolectric tests that drive the activity the way native code would. They feed JSON messages to
 * AndroidNDKHelper, run the main looper, then check views, toasts, logs, files and the wallpaper.
 * Each test gets a freshly set-up activity from the field initializer. Helpers build the message
 * and the PNG that the save and wallpaper calls read.
 */
package com.DradeTor.PrincessMakeupSalonandSpa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	AppActivity activity = Robolectric.setupActivity(AppActivity.class);

	void send(String json) {
		AndroidNDKHelper.RecieveCppMessage(json);
		// Dispatch is posted to the main looper, so idling it runs the method before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void call(String method) {
		send("{\"calling_method_name\":\"" + method + "\",\"calling_method_params\":{}}");
	}

	ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	File galleryPng() throws Exception {
		File png = new File("/data/data/" + activity.getPackageName() + "/files/GalleryImageName.png");
		png.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return png;
	}

	@Test
	public void startShowsGameViewWithManifestPackage() {
		// getInstance returns the last game view built, which must be the first child of the
		// content frame.
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content().getChildAt(0));
		assertEquals("com.DradeTor.PrincessMakeupSalonandSpa", activity.getPackageName());
	}

	@Test
	public void savePhotoWithoutStorageToasts() {
		call("savePhoto");
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownOrMalformedMessagesAreDropped() {
		call("noSuchMethod");
		send("not json");
		// There is one error log for the unknown method and one for the unparsable text; neither
		// reaches a receiver.
		assertEquals(2, ShadowLog.getLogsForTag("AndroidNDKHelper").size());
	}

	@Test
	public void bannerLoadsOnceAndOnlyWithNetwork() {
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network the banner call adds nothing, leaving only the game view.
		shadowOf(cm).setActiveNetworkInfo(null);
		call("loadAdMobBanner");
		assertEquals(1, content().getChildCount());
		shadowOf(cm).setActiveNetworkInfo(network);
		call("loadAdMobBanner");
		// A repeat call while online must not add a second banner, so the count stays at 2.
		call("loadAdMobBanner");
		assertEquals(2, content().getChildCount());
		AdView ad = (AdView) content().getChildAt(1);
		assertEquals(AppsConsts.AD_MOB_BANNER_ID, ad.getAdUnitId());
		// A height above 0 shows the banner was measured; the stub gives it 50 dp times the screen
		// density.
		assertTrue(ad.getHeight() > 0);
		// The native side is told the banner height as a string under bundleid.
		String sent = "{\"calling_method_name\":\"returnFromBanner\",\"calling_method_params\":{\"bundleid\":\"" + ad.getHeight() + "\"}}";
		assertTrue(ShadowLog.getLogsForTag("AndroidNDKHelper").stream().anyMatch(l -> l.msg.equals("To C++: " + sent)));
	}

	@Test
	public void hideAdThenShowAd() {
		call("loadAdMobBanner");
		View ad = content().getChildAt(1);
		call("hideAd");
		assertEquals(View.INVISIBLE, ad.getVisibility());
		assertFalse(ad.isEnabled());
		call("showAd");
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(ad.isEnabled());
	}

	@Test
	public void interstitialLoadsThenShows() {
		call("requestAdMobInterstitial");
		assertTrue(activity.interstitial.isLoaded());
		call("loadAdMobInterstitial");
		// The stub's show clears the loaded flag, so false here means the ad was shown.
		assertFalse(activity.interstitial.isLoaded());
	}

	@Test
	public void savePhotoWithStorageWritesJpeg() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.setupActivity(AppActivity.class);
		galleryPng();
		File folder = new File(Environment.getExternalStorageDirectory(), AppsConsts.PROJECT_NAME);
		// Emptying the save folder first makes the later count of exactly one file meaningful.
		for (File f : folder.listFiles()) {
			f.delete();
		}
		call("savePhoto");
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("game_\\d{8}_\\d{6}\\.jpg"));
		byte[] jpeg = Files.readAllBytes(saved[0].toPath());
		// JPEG data starts with bytes FF D8; read low byte first, that gives 0xD8FF.
		assertEquals(0xD8FF, (jpeg[0] & 0xFF) | (jpeg[1] & 0xFF) << 8);
		assertEquals("Image has been saved successfully in your device SD card.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperUsesGalleryPng() throws Exception {
		File png = galleryPng();
		call("setWallpaper");
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// sameAs compares size, config and pixels, so the wallpaper must match the PNG decoded
		// afresh.
		assertTrue(BitmapFactory.decodeFile(png.getPath()).sameAs(wallpaper));
	}
}
