/*
 * A base for single-result callbacks whose list-result method only prints a warning to standard
 * error.
 */
package com.elrenor.network.rpc;

import java.util.List;

public abstract class SingleModelCallback <T> implements ICallback<T> {

    @Override
    public void onSuccWithListResult(List<T> data) {
        System.err.println("warning::I am should not be called");
    }
}
