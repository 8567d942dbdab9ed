/*
 * Setup hooks a page implements: model, content, intent value and views.
 */
package com.elrenor.home;

public interface ActivityPageSetting {

    void setModel();
    void setContent();
    boolean getIntentValue();
    void setupView();
}
