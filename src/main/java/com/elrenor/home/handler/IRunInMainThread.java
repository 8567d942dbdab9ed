/*
 * The callback that CommonEventHandler invokes with the still-live context and the message it
 * handled.
 */
package com.elrenor.home.handler;

import android.os.Message;

public interface IRunInMainThread<T> {
	void runInMainThread(T t, Message msg);
}
