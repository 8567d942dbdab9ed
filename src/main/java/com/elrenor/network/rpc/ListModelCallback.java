/*
 * Base for list callbacks: its onSucc only prints a warning to stderr, and the other ICallback
 * methods are left to subclasses.
 */
package com.elrenor.network.rpc;

public abstract class ListModelCallback<T> implements ICallback<T>{
	
	@Override
	public void onSucc(T data) {
		System.err.println("warning::should not call this..on List ");
	}

}
