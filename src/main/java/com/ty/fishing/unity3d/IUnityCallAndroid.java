/*
 * Its four methods match AndroidMethodDispatcher's public ones by name and parameters, so an
 * implementer can forward each call to it unchanged.
 */
package com.ty.fishing.unity3d;

/**
 * What Unity calls on the activity by name.
 */
public interface IUnityCallAndroid {

	String invoke(String method, String parameters);

	String getMethodSignatureOfMethodInvokerPlugin();

	void invokeAsync(String method, String parameters);

	void registerAsync(String plugin, String unityCallAndroid, String callback);
}
