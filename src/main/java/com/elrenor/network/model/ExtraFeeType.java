package com.elrenor.network.model;

/**
 * One extra fee type of the fee picker: its number label, name and whether it is chosen.
 */
public class ExtraFeeType {

    /**
     * number is a label string, not a count.
     */
    private String number;
    private String content;
    /**
     * Picker state only: starts false and changes only through setSelected.
     */
    private boolean selected;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
