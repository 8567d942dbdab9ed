/*
 * Callbacks to accept or refuse a house, each given house id and user id.
 */
package com.elrenor.home;

public interface HouseClickListener {
    void ConsentHouseListener(String houseid,String usrid);
    void RefuseHouseListener(String houseid,String usrid);
}
