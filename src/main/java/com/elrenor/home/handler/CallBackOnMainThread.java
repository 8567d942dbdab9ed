/*
 * Posts message code 5 from run() to a handler on the main looper, so the callback runs on the
 * main thread with the context.
 */
package com.elrenor.home.handler;

import android.content.Context;
import android.os.Looper;

public class CallBackOnMainThread<T extends Context> extends Thread {
	private CommonEventHandler<T> eventHandler;

	public CallBackOnMainThread(T context, IRunInMainThread<T> event) {
		this.eventHandler = new CommonEventHandler<T>(Looper.getMainLooper(),
				context, event);
	}

	public void run() {
		eventHandler.sendEmptyMessage(5);
	}
}
