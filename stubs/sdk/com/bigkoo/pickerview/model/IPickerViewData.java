// Stand-in for Android-PickerView's (bigkoo) IPickerViewData.
package com.bigkoo.pickerview.model;

/**
 * Stand-in for Android-PickerView's (bigkoo) IPickerViewData: an item that gives the picker the text
 * it shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
