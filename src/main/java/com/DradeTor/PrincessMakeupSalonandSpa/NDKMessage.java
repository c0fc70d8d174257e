/*
 * Pairs a reflected Method with the JSONObject parameters meant for it.
 */
package com.DradeTor.PrincessMakeupSalonandSpa;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage {
	public Method methodToCall;
	public JSONObject methodParams;
}
