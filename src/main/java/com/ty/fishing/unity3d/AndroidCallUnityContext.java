/*
 * Fixes a GameObject name and method name once, so each later answer needs only the message, which
 * callback sends through UnityPlayer.UnitySendMessage.
 */
package com.ty.fishing.unity3d;

import com.unity3d.player.UnityPlayer;

/**
 * Sends an answer to one GameObject's method in Unity.
 */
public class AndroidCallUnityContext {

	private final String gameObject;

	private final String method;

	public AndroidCallUnityContext(String gameObject, String method) {
		this.gameObject = gameObject;
		this.method = method;
	}

	public void callback(String message) {
		UnityPlayer.UnitySendMessage(gameObject, method, message);
	}
}
