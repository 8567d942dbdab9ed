/*
 * Callback interface that reports a click by its integer id.
 */
package com.elrenor.home.inter;

public interface OnClicklisteners {
    void clickListener(int id);
}
