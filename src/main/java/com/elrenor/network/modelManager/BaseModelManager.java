package com.elrenor.network.modelManager;

/**
 * Base class for data model managers.
 */
public abstract class BaseModelManager {


    /**
     * Registers an observer; currently does nothing.
     *
     * @param changedCallback listener for data changes
     * @param catagory        category the observer is registered under
     */
    public void addObserver(DataChangedCallback changedCallback, String catagory) {

    }


}
