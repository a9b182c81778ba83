package com.unity3d.player;

/**
 * Stand-in for the Unity engine: it prints each message that Unity would receive.
 */
public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
	}
}
