/*
 * Single-method callback that implementers use to react to a copy click.
 */
package com.elrenor.home;

public interface CopySearchClickListener {
    void CopyClick();
}
