/*
 * Wraps one AndroidCallUnityContext built at construction, so every lookup returns the same
 * sender.
 */
package com.ty.fishing.unity3d;

import android.app.Activity;

/**
 * What Unity registered for one Android method: the GameObject that receives its answers and the
 * name of that GameObject's method.
 */
public class AndroidMethodInvokeContext {

	private final AndroidCallUnityContext context;

	public AndroidMethodInvokeContext(String plugin, String callback) {
		context = new AndroidCallUnityContext(plugin, callback);
	}

	/**
	 * The activity argument is not used; any activity, or null, yields the same context.
	 */
	public AndroidCallUnityContext getAndroidCallUnityContext(Activity activity) {
		return context;
	}
}
