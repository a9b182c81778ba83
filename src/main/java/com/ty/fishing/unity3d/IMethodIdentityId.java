/*
 * The dispatcher appends "." and the method name to this id to form a key.
 */
package com.ty.fishing.unity3d;

/**
 * A plugin's id: the first part of the keys its methods are called and answered under.
 */
public interface IMethodIdentityId {

	String getId();
}
