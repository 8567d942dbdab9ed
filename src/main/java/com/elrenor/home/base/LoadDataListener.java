/*
 * Load outcome callback that carries a result object, an error message or a network throwable.
 */
package com.elrenor.home.base;

public interface LoadDataListener {

    void onSuccess(Object t);

    void onError(String msg);

    void onNetError(Throwable t);
}
