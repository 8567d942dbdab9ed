/*
 * Callback contract for request outcomes: a single model, a list of models, a server error with
 * code and message, or a network Throwable.
 */
package com.elrenor.network.rpc;

import java.util.List;

public interface ICallback<T> {
	
	void onSucc(T data);
	/**
	 * 不同于单个 model。列表的时候我们需要使用这一个。
	 * @param datal
	 */
	void onSuccWithListResult(List<T> datal);
	
	void onError(String code,String message);
	
	void onNetError(Throwable t);
	
	
	
}
