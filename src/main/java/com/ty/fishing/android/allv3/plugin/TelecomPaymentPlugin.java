/*
 * Construction registers the plugin through G.dUALCO(), and of the lifecycle events only onCreate
 * acts, building a telecom payment invoker for the activity it is given; the other events are
 * ignored.
 */
package com.ty.fishing.android.allv3.plugin;

import android.app.Activity;

import com.ty.fishing.G;
import com.ty.fishing.android.allv3.invoke.MethodInvokerTelecomPayment;
import com.ty.fishing.payment.IUnityActivityLifeCirle;

/**
 * Registers itself for the activity's lifecycle and, once the activity is created, makes the
 * telecom payment methods callable from Unity.
 */
public class TelecomPaymentPlugin implements IUnityActivityLifeCirle {

	public TelecomPaymentPlugin() {
		G.dUALCO().register(this);
	}

	public void onCreate(Activity activity) {
		// The invoker is not kept in a field here, and each onCreate call builds a fresh one.
		new MethodInvokerTelecomPayment(activity);
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onDestory() {
	}
}
