/*
 * Only onCreate carries the activity, so an implementer that needs it in later events must keep it
 * itself.
 */
package com.ty.fishing.payment;

import android.app.Activity;

/**
 * The activity's lifecycle events, as MainActivity hands them on.
 */
public interface IUnityActivityLifeCirle {

	void onCreate(Activity activity);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onRestart();

	void onDestory();
}
