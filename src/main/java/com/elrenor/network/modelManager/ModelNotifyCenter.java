/*
 * Lazily created process-wide registry of change callbacks keyed by a category string. Callbacks
 * are stored and removed here, and nothing in this class invokes them.
 */
package com.elrenor.network.modelManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Notification center for model data changes.
 */
public class ModelNotifyCenter {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ModelNotifyCenter _instance = null;
    private ConcurrentMap<String, DataChangedCallback> notifyStore = new ConcurrentHashMap<String, DataChangedCallback>(5);

    private ModelNotifyCenter() {

    }

    public static ModelNotifyCenter getInstance() {
        if (_instance != null) {
            return _instance;
        } else {
            synchronized (ModelNotifyCenter.class) {
                if (_instance != null) {
                    return _instance;
                } else {
                    _instance = new ModelNotifyCenter();
                }
            }
            return _instance;
        }

    }

    /**
     * One callback per category: registering under an existing key replaces the earlier callback,
     * and ConcurrentHashMap rejects a null key or value.
     */
    public void addObserver(String catagory, DataChangedCallback changedCallback) {
        notifyStore.put(catagory, changedCallback);
    }

    public void removeObserver(String catagory) {
        notifyStore.remove(catagory);
    }
}
