/*
 * Keeps plugins in a list in registration order and forwards each event by looping over that list,
 * so every plugin hears every event in the order the plugins registered. Registering the same
 * plugin twice makes it hear each event twice, and no plugin is ever removed.
 */
package com.ty.fishing.payment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each lifecycle event on to every registered plugin.
 */
public class UnityActivityLifeCirleManager implements IUnityActivityLifeCirle,
		IUnityActivityLifeCircleObserver {

	/**
	 * A plugin must not register while an event is being forwarded, since the for-each loops fail
	 * fast on a list changed under them.
	 */
	private final List<IUnityActivityLifeCirle> lifeCirles = new ArrayList<IUnityActivityLifeCirle>();

	public void register(IUnityActivityLifeCirle lifeCirle) {
		lifeCirles.add(lifeCirle);
	}

	/**
	 * A plugin registered after this has run still gets the later events but never sees the
	 * activity.
	 */
	public void onCreate(Activity activity) {
		for (IUnityActivityLifeCirle lifeCirle : lifeCirles) {
			lifeCirle.onCreate(activity);
		}
	}

	public void onStart() {
		for (IUnityActivityLifeCirle lifeCirle : lifeCirles) {
			lifeCirle.onStart();
		}
	}

	public void onResume() {
		for (IUnityActivityLifeCirle lifeCirle : lifeCirles) {
			lifeCirle.onResume();
		}
	}

	public void onPause() {
		for (IUnityActivityLifeCirle lifeCirle : lifeCirles) {
			lifeCirle.onPause();
		}
	}

	public void onStop() {
		for (IUnityActivityLifeCirle lifeCirle : lifeCirles) {
			lifeCirle.onStop();
		}
	}

	public void onRestart() {
		for (IUnityActivityLifeCirle lifeCirle : lifeCirles) {
			lifeCirle.onRestart();
		}
	}

	public void onDestory() {
		for (IUnityActivityLifeCirle lifeCirle : lifeCirles) {
			lifeCirle.onDestory();
		}
	}
}
