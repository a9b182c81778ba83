package com.ty.fishing.unity3d;

import android.app.Activity;

/**
 * What Unity registered for one Android method: the GameObject that receives its answers and the
 * name of that GameObject's method.
 */
public class AndroidMethodInvokeContext {

	private final String plugin;

	private final String callback;

	public AndroidMethodInvokeContext(String plugin, String callback) {
		this.plugin = plugin;
		this.callback = callback;
	}

	public AndroidCallUnityContext getAndroidCallUnityContext(Activity activity) {
		return new AndroidCallUnityContext(plugin, callback);
	}
}
