/*
 * Adapter for DataChangedCallback that accepts only list notifications: subclasses implement
 * dataListChanged, while the inherited dataChanged throws IllegalAccessException.
 */
package com.elrenor.network.modelManager;

import java.util.List;

/**
 * Callback that only accepts list data changes.
 */
public abstract class ListDataChangedCallback implements DataChangedCallback {

    public  <T> void dataChanged(T model, Class<T> clazz) throws IllegalAccessException {
        throw new IllegalAccessException("you should not call this..");
    }

    public abstract <T> void dataListChanged(List<T> model, Class<T> clazz) throws IllegalAccessException;
}
