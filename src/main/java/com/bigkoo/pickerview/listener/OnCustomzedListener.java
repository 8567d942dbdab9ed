/*
 * Callback interface that returns the item list for a given index.
 */
package com.bigkoo.pickerview.listener;

import java.util.List;

public interface OnCustomzedListener<T> {
    List<T> getItemListByIndex(int index);
}
