/*
 * Lets a plugin subscribe to lifecycle events without knowing who delivers them.
 */
package com.ty.fishing.payment;

/**
 * Where a plugin registers to be handed the activity's lifecycle events.
 */
public interface IUnityActivityLifeCircleObserver {

	void register(IUnityActivityLifeCirle lifeCirle);
}
