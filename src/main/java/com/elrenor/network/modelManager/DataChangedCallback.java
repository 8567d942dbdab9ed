package com.elrenor.network.modelManager;

import java.util.List;

/**
 * Callback for data changes.
 */
public interface DataChangedCallback {

     <T> void dataChanged(T model, Class<T> clazz) throws IllegalAccessException;

     <T> void dataListChanged(List<T> model, Class<T> clazz) throws IllegalAccessException;
}
