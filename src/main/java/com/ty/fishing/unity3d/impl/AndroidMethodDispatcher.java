/*
 * Registration stores the plugin instance and its reflected Method side by side under the same
 * key; invoke looks the key up, turns the JSON array into arguments by the method's declared types
 * and calls it reflectively. registerAsync records answer targets in a separate map, and the two
 * registrations are independent: a method can be invoked with no target registered, and a target
 * can be registered for a key no plugin provides.
 */
package com.ty.fishing.unity3d.impl;

import com.ty.fishing.G;
import com.ty.fishing.unity3d.AndroidMethodInvokeContext;
import com.ty.fishing.unity3d.IMethodIdentityId;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs plugin methods by key, "<plugin id>.<method>", with a JSON array of parameters, and keeps
 * where Unity receives each method's async answers.
 */
public class AndroidMethodDispatcher {

	private final Map<String, Object> plugins = new HashMap<String, Object>();

	/**
	 * Linked so that the signature listing follows registration order.
	 */
	private final Map<String, Method> methods = new LinkedHashMap<String, Method>();

	private final Map<String, AndroidMethodInvokeContext> contexts = new HashMap<String, AndroidMethodInvokeContext>();

	public void registerMethod(Object m, String method) {
		// m must implement IMethodIdentityId, or the cast throws ClassCastException and nothing is
		// registered.
		String key = ((IMethodIdentityId) m).getId() + "." + method;
		// getMethods sees only public methods, inherited ones included; among overloads the first
		// name match wins, in whatever order getMethods yields, and the others cannot be reached.
		for (Method each : m.getClass().getMethods()) {
			if (each.getName().equals(method)) {
				// Registering the same key again replaces both entries.
				plugins.put(key, m);
				methods.put(key, each);
				return;
			}
		}
		G.logE("No public method to register as " + key);
	}

	/**
	 * Returns the method's result as a string, or null for a void method, an unknown key or
	 * parameters that don't fit, which are logged.
	 */
	public String invoke(String method, String parameters) {
		Method target = methods.get(method);
		if (target == null) {
			G.logE("No method registered as " + method);
			return null;
		}
		try {
			// Null or empty parameters count as "[]", which fits only a method without parameters.
			JSONArray values = new JSONArray(parameters == null || parameters.isEmpty() ? "[]" : parameters);
			Class<?>[] types = target.getParameterTypes();
			if (values.length() != types.length) {
				throw new IllegalArgumentException(types.length + " parameters expected");
			}
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				// Only int and long get numeric conversion and every other type gets getString,
				// e.g. ["app1",3,7] for (String,int,long) gives "app1", 3 and 7L; "three" in the
				// int slot throws here and the call yields null.
				if (types[i] == int.class) {
					args[i] = values.getInt(i);
				} else if (types[i] == long.class) {
					args[i] = values.getLong(i);
				} else {
					args[i] = values.getString(i);
				}
			}
			// An exception thrown by the plugin method arrives wrapped in
			// InvocationTargetException and is logged and swallowed like the rest.
			Object result = target.invoke(plugins.get(method), args);
			return result == null ? null : result.toString();
		} catch (Exception e) {
			G.logE("Failed to invoke " + method + " with " + parameters + ": " + e);
			return null;
		}
	}

	public void invokeAsync(String method, String parameters) {
		// Runs synchronously on the caller's thread and drops the return value, so an answer
		// reaches Unity only if the method sends one itself.
		invoke(method, parameters);
	}

	public void registerAsync(String plugin, String unityCallAndroid, String callback) {
		// Keyed by the full method key, here with plugin as the GameObject name; a second
		// registration for the key replaces the first.
		contexts.put(unityCallAndroid, new AndroidMethodInvokeContext(plugin, callback));
	}

	public AndroidMethodInvokeContext getAndroidMethodInvokeContext(String method) {
		// Null when no registerAsync was made for this key.
		return contexts.get(method);
	}

	/**
	 * Every registered key with its parameter types, e.g. {"a.B.pay":["String","String"]}.
	 */
	public String getMethodSignatureOfMethodInvokerPlugin() {
		Map<String, List<String>> signatures = new LinkedHashMap<String, List<String>>();
		for (Map.Entry<String, Method> entry : methods.entrySet()) {
			List<String> types = new ArrayList<String>();
			for (Class<?> type : entry.getValue().getParameterTypes()) {
				types.add(type.getSimpleName());
			}
			signatures.put(entry.getKey(), types);
		}
		// Types are listed by simple name, e.g. checkPlugin(String,int,long) gives
		// ["String","int","long"], and a method without parameters gives [].
		return new JSONObject(signatures).toString();
	}
}
