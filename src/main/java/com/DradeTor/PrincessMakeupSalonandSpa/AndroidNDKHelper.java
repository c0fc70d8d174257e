/*
 * Carries JSON messages between native code and Java. An incoming message names a public method on
 * the object held by SetNDKReciever, and that method must take one JSONObject. The method is
 * looked up at once and invoked later on the main thread. An outgoing message is wrapped the same
 * way and passed as a string to the native handler.
 */
package com.DradeTor.PrincessMakeupSalonandSpa;

import org.json.JSONObject;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The bridge: both ways a message is {"calling_method_name":name,"calling_method_params":{...}}.
 */
public class AndroidNDKHelper {

	private static Object callHandler;

	private static native void CPPNativeCallHandler(String json);

	public static void SetNDKReciever(Object reciever) {
		callHandler = reciever;
	}

	/**
	 * Called by C++: runs the named method of the receiver on the UI thread.
	 */
	public static void RecieveCppMessage(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			final NDKMessage message = new NDKMessage();
			// Each of these throws here and ends in the error log below: an unknown name, a method
			// without exactly one JSONObject parameter, or a receiver not yet set.
			message.methodToCall = callHandler.getClass().getMethod(obj.getString("calling_method_name"), JSONObject.class);
			message.methodParams = obj.optJSONObject("calling_method_params");
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					try {
						message.methodToCall.invoke(callHandler, message.methodParams);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			Log.e("AndroidNDKHelper", "Dropped: " + json, e);
		}
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		try {
			JSONObject obj = new JSONObject();
			obj.put("calling_method_name", methodName);
			obj.put("calling_method_params", params);
			Log.d("AndroidNDKHelper", "To C++: " + obj);
			CPPNativeCallHandler(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
