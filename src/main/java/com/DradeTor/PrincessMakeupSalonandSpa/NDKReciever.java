/*
 * Serves requests from the native game side on an AppActivity: it places and toggles a top-aligned
 * AdMob banner, forwards interstitial requests to the activity, saves an app-internal PNG as a
 * JPEG on external storage, and sets that PNG as wallpaper. Every public method taking a
 * JSONObject ignores it. Banner state lives in adCalled, loaded and adMobAdView, so loadAdMob must
 * run before hideAd or showAd act, and its load callback reports the banner height back through
 * sendInAppMsgToCpp.
 */
package com.DradeTor.PrincessMakeupSalonandSpa;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever{

	AppActivity context;
	LinearLayout adLayout;
	private String toastString;
	int height = 0;
	boolean loaded = false;
	boolean adCalled = false;
	AdView adMobAdView;
	/**
	 * Fixed in the constructor; savePhoto checks it before touching FilePathTemp, which stays null
	 * when storage is not mounted.
	 */
	private boolean isSdCardAvailable;
	private String FilePathTemp;
	

	public NDKReciever(AppActivity mainActivityRef){
		context = mainActivityRef;
		
		isSdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable) 
		{
			FilePathTemp = Environment.getExternalStorageDirectory()+"/"+AppsConsts.PROJECT_NAME;
			Log.d("Paths", "Folder Path: "+FilePathTemp);
		    File folderTemp = new File(FilePathTemp);
		    folderTemp.mkdirs();
		} 
		
	}
	

	public void loadAdMobBanner(JSONObject objParams){
		 loadAdMob();
	}
	
	public void loadAdMobInterstitial(JSONObject objParams){
		context.displayInterstitial();
	}
	
	public void requestAdMobInterstitial(JSONObject objParams){
		context.interAdLoader();
	}
	
	
	
	public void savePhoto(JSONObject prms)
	{
		if (isSdCardAvailable) 
		{
			// Same fixed PNG name that setWallpaper reads, inside the app's private files
			// directory.
			String FILE_PATH = "/data/data/" +context.getPackageName() +"/files/"+"GalleryImageName.png";
			Log.d("Paths", "File Path = "+FILE_PATH);

			// If the PNG is absent or unreadable, the exception below is caught, the partial file is
			// deleted and no toast is shown.
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			// Quoted parts are literal, so names are game_ plus date and time to the second; two
			// saves in one second map to the same file, which the check below deletes before
			// writing.
			String fname = new SimpleDateFormat("'game_'yyyyMMdd_HHmmss'.jpg'").format(new Date());
		
			File file = new File(FilePathTemp, fname);
			if(file.exists())
			{
				file.delete();
			}
			
			try {
				
				try (FileOutputStream out = new FileOutputStream(file)) {
		        // Quality 90 on a 0 to 100 scale; try-with-resources closes the stream even if
		        // compression throws.
		        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		        out.flush();
				}
				
				toastString = "Image has been saved successfully in your device SD card.";
				showToast();
			} catch (Exception e) {
			    e.printStackTrace();
			    file.delete();
			}		
        }
		else{
			toastString = "SD Card not found.";
			showToast();
		}
	}
	
	
	
	public void setWallpaper(JSONObject prms){

		WallpaperManager myWallpaperManager
		 = WallpaperManager.getInstance(context);
		try 
		{
			String FILE_PATH = "/data/data/" +context.getPackageName() +"/files/"+"GalleryImageName.png";
			Log.d("Paths", "File Path2: "+FILE_PATH);
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			// Replaces the system wallpaper with the same PNG savePhoto exports; an IOException is
			// only logged, with no toast shown.
			myWallpaperManager.setBitmap(imageBitmap);
			
		}
		catch(IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private void showToast() 
	{
		// Any exception from building or showing the toast is dropped so the calling method
		// finishes normally.
		try
		{
			Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
		}
		catch(Exception e)
		{
			
		}
	}
	
		
	private void loadAdMob() {
		try {
			// adCalled is set before any view work, so if a later step throws, the catch below
			// logs it and later calls never retry.
			if (context.isConnectingToInternet(context) && !adCalled) {
				adCalled = true;
				Log.d("AdMob", "Inside Admob");
				context.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
						context.getWindowManager().getDefaultDisplay()
								.getWidth(), -90);
				adParams.gravity = Gravity.TOP;
				adMobAdView = new AdView(context);
				adMobAdView.setAdSize(AdSize.SMART_BANNER);
				adMobAdView.setAdUnitId(AppsConsts.AD_MOB_BANNER_ID);

				AdRequest adRequest = new AdRequest.Builder().addTestDevice(
						AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("42251F46955AD2F6BF6A5E52062DAD06")
						.addTestDevice("704AA18831F32CEA4A8AA82EAB9A8AF3")
						.build();

				adMobAdView.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
						int visibility = adMobAdView.getVisibility();

						// toggle visibility to force the banner to redraw
						adMobAdView.setVisibility(View.GONE);
						adMobAdView.setVisibility(visibility);
						adMobAdView
								.setBackgroundColor(Color.BLACK);

						// Height is read after the banner has been laid out; the loaded flag lets
						// only the first load report it, e.g. a 150 pixel banner sends
						// returnFromBanner with {"bundleid":"150"}, while refreshes only redraw.
						height = adMobAdView.getHeight();
						Log.d("Ad load Status",
								"Value: " + Integer.toString(height));
						if (!loaded) {
							loaded = true;
							Log.d("Ad load Status", "loaded and returning");
							sendInAppMsgToCpp("returnFromBanner",Integer.toString(height));
						}
					}
					
							
					@Override
					public void onAdOpened() {
						
						onAdLeftApplication();
						
					}

					@Override
					public void onAdClosed() {
								
						onAdLeftApplication();
						
						
					}

					@Override
					public void onAdLeftApplication() {
						// Returns focus to the Cocos2dx GL view only when something else, such as
						// the ad, holds it; opening and closing the ad reuse this check.
						if (context.getCurrentFocus() != Cocos2dxGLSurfaceView
								.getInstance()) {
							Cocos2dxGLSurfaceView.getInstance()
									.requestFocus();
						}
					}

				});

				adMobAdView.loadAd(adRequest);

				// Transparent until loaded; onAdLoaded then switches the background to black.
				adMobAdView.setBackgroundColor(Color.TRANSPARENT);

				// Adds the banner on top of the existing content instead of replacing it, so the
				// game view stays underneath.
				context.addContentView(adMobAdView, adParams);

			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("Ad load Status", "Failed");
		}
	}


	public void hideAd(JSONObject prms)
	{
		Log.d("Ad load Status", "Hidden");
		hideAdLocal();
	}
	
	
	public void showAd(JSONObject prms)
	{
		Log.d("Ad load Status", "Visible");
		showAdLocal();
	}
	
	private void hideAdLocal() 
	{
		// Posted to the UI thread, where view changes must happen; before loadAdMob creates the
		// banner, adCalled is false and the runnable does nothing.
		context.runOnUiThread(new Runnable() 
		{
		    @Override 
		    public void run() 
		    {
		    	if(adCalled)
		    	{
		    		if (adMobAdView.isEnabled()) {
		    			adMobAdView.setEnabled(false);
					}

					// INVISIBLE hides the banner but keeps its space in the layout, unlike GONE.
					if (adMobAdView.getVisibility() !=  View.INVISIBLE) {
						adMobAdView.setVisibility(View.INVISIBLE);
					}
		    	}
		    }
		}); 
	}
	
	private void showAdLocal() 
	{
		context.runOnUiThread(new Runnable() 
		{
		    @Override 
		    public void run() 
		    {
		    	if(adCalled)
		    	{
		    		if (!adMobAdView.isEnabled()) {
		    			adMobAdView.setEnabled(true);
					}

					if (adMobAdView.getVisibility() ==  View.INVISIBLE) {
						adMobAdView.setVisibility(View.VISIBLE);
					}
		    	}
		    }
		}); 
	}
	
	public static void sendInAppMsgToCpp(String methodName,String paramsToCpp){
		JSONObject params = new JSONObject();
		try {
			// Stores the string under the BUNDLE_ID key of a fresh object; a JSONException is only
			// logged and the message is still sent.
			params.accumulate(AppsConsts.BUNDLE_ID, paramsToCpp);
		} catch (JSONException e) {

			e.printStackTrace();
		}
		
		AndroidNDKHelper.SendMessageWithParameters(methodName, params);
	}

	
	
	
}
