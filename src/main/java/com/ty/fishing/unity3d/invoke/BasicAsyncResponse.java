/*
 * Puts method, errorCode and message into one JSON object in insertion order, e.g.
 * {"method":"a.pay","errorCode":-1,"message":"pay failed"}; the tests compare this text exactly,
 * so they depend on that order.
 */
package com.ty.fishing.unity3d.invoke;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An async answer as Unity receives it, in JSON.
 */
public class BasicAsyncResponse {

	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

	public BasicAsyncResponse(String method, int errorCode, String message) {
		fields.put("method", method);
		fields.put("errorCode", errorCode);
		fields.put("message", message);
	}

	@Override
	public String toString() {
		return new JSONObject(fields).toString();
	}
}
