/*
 * A callback pair: one method takes a house id and room status, the other a result code and
 * message.
 */
package com.elrenor.home;

/**
 * 收藏回调接口
 */

public interface MyClickListener {


	public   void   SaveHouseListener(String house_id, String room_status);
	
	public   void   SaveHouseStatus( int code , String msg);

}
