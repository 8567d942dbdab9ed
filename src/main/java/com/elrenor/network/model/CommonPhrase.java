package com.elrenor.network.model;

import java.io.Serializable;

/**
 * A ready-made chat phrase offered in the picker.
 */
public class CommonPhrase implements Serializable {
    private String content;

    public String getPickerViewText() {
        return content;
    }
}
