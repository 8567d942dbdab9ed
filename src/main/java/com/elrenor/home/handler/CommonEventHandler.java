/*
 * A Handler that passes each message it receives to an IRunInMainThread callback, along with a
 * context it holds only weakly. The message is handled on the looper given to the constructor, or
 * on the creating thread's looper when no looper is given.
 */
package com.elrenor.home.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CommonEventHandler<T extends Context> extends Handler {

	private WeakReference<T> outerContext = null;
	private IRunInMainThread<T> event = null;

	public CommonEventHandler(T context, IRunInMainThread<T> event) {
		super();
		this.outerContext = new WeakReference<T>(context);
		this.event = event;
	}

	public CommonEventHandler(Looper looper, T context,
			IRunInMainThread<T> event) {
		super(looper);
		this.outerContext = new WeakReference<T>(context);
		this.event = event;
	}

	@Override
	public void handleMessage(Message msg) {
		// Because the context is held weakly, messages are dropped without any action once the
		// context has been collected, and a pending message never keeps it alive.
		T mContext = this.outerContext.get();
		if (mContext == null) {
			return;
		}
		if (this.event != null) {
			this.event.runInMainThread(mContext, msg);
		}
	}

}
