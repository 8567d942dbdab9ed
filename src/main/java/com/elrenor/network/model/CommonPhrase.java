package com.elrenor.network.model;

import java.io.Serializable;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A ready-made chat phrase offered in the picker.
 */
public class CommonPhrase implements Serializable, IPickerViewData {
    /**
     * Must be Serializable because CozeInfoData, which is Serializable, holds a list of these.
     */
    private String content;

    @Override
    public String getPickerViewText() {
        return content;
    }
}
