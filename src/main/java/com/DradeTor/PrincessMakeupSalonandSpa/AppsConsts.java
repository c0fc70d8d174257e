/*
 * Shared values for the app: the folder name used on external storage, AdMob unit IDs, the JSON
 * key for native-bound messages, and a static AppActivity field.
 */
package com.DradeTor.PrincessMakeupSalonandSpa;

public class AppsConsts 
{
	public static final String PROJECT_NAME = "PrincessMakeupSalonandSpa";
	
	public static final String AD_MOB_BANNER_ID="ca-app-pub-0000000000000000/0000000000";	
	public static final String AD_MOB_INTERSTITIAL_ID="ca-app-pub-0000000000000000/1111111111";
	public static final String BUNDLE_ID="bundleid";
	
	public static final String LOAD_ADMOB="loadADMob";
	public static final String LOAD_APDMOB_INTER="loadAdmobInter";
	
	public static AppActivity contxt;
}

/*CallBacks to C++ are
 * 
 * to Load Banner	: "returnFromBanner"
 * 
 */
