/*
 * Listener with a top-touch callback and two parameterless methods, setTrue and setFalse.
 */
package com.elrenor.home.inter;

public interface onTouchListener {
    void onTouchTopListener();

    void setTrue();

    void setFalse();
}
