package com.ty.fishing.unity3d.invoke;

/**
 * Marks a plugin whose public methods are registered with the dispatcher for Unity to call.
 */
public interface ICommonPluginMethodInvokerSignature {
}
