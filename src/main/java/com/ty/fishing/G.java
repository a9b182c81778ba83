/*
 * Static helpers that reach the method dispatcher and Activity lifecycle objects held by
 * PaymentGlobalContext, and send async results back to Unity. Plugins register method names
 * through dr, and results are routed by a key made of the plugin id, a dot and the method name,
 * which dAMIC builds and onAsyncResponse reuses through dACC.
 */
package com.ty.fishing;

import android.app.Activity;
import android.util.Log;

import com.ty.fishing.payment.IUnityActivityLifeCircleObserver;
import com.ty.fishing.payment.IUnityActivityLifeCirle;
import com.ty.fishing.unity3d.AndroidCallUnityContext;
import com.ty.fishing.unity3d.AndroidMethodInvokeContext;
import com.ty.fishing.unity3d.IMethodIdentityId;
import com.ty.fishing.unity3d.impl.AndroidMethodDispatcher;
import com.ty.fishing.unity3d.invoke.BasicAsyncResponse;

public class G {

	// global TAG for filtering in logcat
	public static final String PTAG = "TY";


	public static AndroidMethodDispatcher d() {
		return PaymentGlobalContext.getMethodDispatcher();
	}

	public static void dr(Object m, String method) {
		d().registerMethod(m, method);
	}

	/**
	 * Registers each name in order through the single-name overload; an empty array registers
	 * nothing.
	 */
	public static void dr(Object m, String[] methods) {
		for (String method : methods) {
			dr(m, method);
		}
	}

	public static AndroidMethodInvokeContext dAMIC(IMethodIdentityId m, String method) {
		return d().getAndroidMethodInvokeContext(m.getId() + "." + method);
	}

	/**
	 * Returns null when no invoke context is registered for the key, so callers must check it
	 * before calling back.
	 */
	public static AndroidCallUnityContext dACC(IMethodIdentityId m,
			String method, Activity activity) {
		AndroidMethodInvokeContext amic = G.dAMIC(m, method);
		AndroidCallUnityContext context = null;
		if (amic != null) {
			context = amic.getAndroidCallUnityContext(activity);
		}
		return context;
	}

	public static IUnityActivityLifeCirle dUALC() {
		return PaymentGlobalContext.getUnityActivityLifeCirleManager();
	}

	public static void uploadActivityLifeCircle(String strActivity) {
		log("upload the activity life circle:" + strActivity);
		try {
			// Only loads the named class, which runs its static initializers; a missing class is
			// printed and otherwise ignored.
			Class.forName(strActivity);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static IUnityActivityLifeCircleObserver dUALCO() {
		return PaymentGlobalContext.getUnityActivityLifeCircleObserver();
	}

	// Responds async method
	public static void onAsyncResponse(IMethodIdentityId plugin,
			Activity ctx,
			String method, int errorCode, String message) {
		log("G.onAsyncResponse(" + plugin.getId() + ","
				+ method + "(state=" + errorCode + ",message=" + message);
		// For plugin id "a.B" and method "pay" the lookup key is "a.B.pay"; with no context for
		// that key the response is only logged and dropped.
		AndroidCallUnityContext acc = G.dACC(plugin, method, ctx);
		if (acc != null) {
			acc.callback(new BasicAsyncResponse(plugin.getId()
					+ "." + method, errorCode, message).toString());
		}
	}

	public static void log(String msg) {
		Log.i(PTAG, msg);
	}

	public static void logE(String msg) {
		Log.e(PTAG, msg);
	}

}
