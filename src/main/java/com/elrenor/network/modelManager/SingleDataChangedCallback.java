/*
 * Adapter for single-object notifications: subclasses implement dataChanged without the checked
 * exception, while dataListChanged throws IllegalAccessException.
 */
package com.elrenor.network.modelManager;

import java.util.List;

/**
 * Callback that only accepts single data changes.
 */
public abstract class SingleDataChangedCallback implements DataChangedCallback {

    public  abstract <T> void dataChanged(T model, Class<T> clazz);

    public  <T> void dataListChanged(List<T> model, Class<T> clazz) throws IllegalAccessException {
        throw new IllegalAccessException("you should not call this..");
    }
}
