/*
 * The LinkedHashMap keeps the keys in the order appid, times, days, e.g. ("app1",3,7) gives
 * {"appid":"app1","times":3,"days":7}, the text BridgeTest expects inside the answer.
 */
package com.ty.fishing.unity3d.invoke;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * checkPlugin's answer: the three values it was called with, as a JSON object.
 */
public class TestEntry {

	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

	public TestEntry(String appid, int times, long days) {
		fields.put("appid", appid);
		fields.put("times", times);
		fields.put("days", days);
	}

	@Override
	public String toString() {
		return new JSONObject(fields).toString();
	}
}
