/*
 * Creates one dispatcher and one lifecycle manager when the class loads and returns those same
 * objects on every call, so all callers share them. The manager is handed out under two
 * interfaces: events sent through the lifecycle getter reach every plugin registered through the
 * observer getter.
 */
package com.ty.fishing;

import com.ty.fishing.payment.IUnityActivityLifeCircleObserver;
import com.ty.fishing.payment.IUnityActivityLifeCirle;
import com.ty.fishing.payment.UnityActivityLifeCirleManager;
import com.ty.fishing.unity3d.impl.AndroidMethodDispatcher;

/**
 * Holds the one dispatcher and the one lifecycle manager of the process.
 */
public class PaymentGlobalContext {

	private static final AndroidMethodDispatcher methodDispatcher = new AndroidMethodDispatcher();

	private static final UnityActivityLifeCirleManager lifeCirleManager = new UnityActivityLifeCirleManager();

	public static AndroidMethodDispatcher getMethodDispatcher() {
		return methodDispatcher;
	}

	public static IUnityActivityLifeCirle getUnityActivityLifeCirleManager() {
		return lifeCirleManager;
	}

	public static IUnityActivityLifeCircleObserver getUnityActivityLifeCircleObserver() {
		return lifeCirleManager;
	}
}
