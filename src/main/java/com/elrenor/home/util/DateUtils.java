/*
 * Converts between a fixed Chinese year-month-day-hour-minute-second text pattern and Unix seconds
 * held as strings, and formats the current time with any pattern.
 */
package com.elrenor.home.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	
	/**
	 * Round-trips a sample: text to seconds, then seconds back to text.
	 */
	public static void main(String[] args) {
		String user_time="2010年12月08日11时17分00秒";
		System.out.println(user_time);
		String re_str=getTime(user_time);
		System.out.println(re_str);
		String data=getStrTime(re_str);
		System.out.println(data);
	}
	/**
	 * 将字符串转为时间戳
	 */
	public static String getTime(String user_time) {
		String re_time = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		Date d;
		try {
			d = sdf.parse(user_time);
			long l = d.getTime();
			String str = String.valueOf(l / 1000L);
			// Divides the milliseconds value by 1000, giving whole seconds for any date.
			re_time = str;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Null when the text does not match the pattern.
		return re_time;
	}
	
	/**
	 * 时间戳转换成字符串
	 */
	public static String getStrTime(String cc_time) {
		String re_StrTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		// 例如：cc_time=1291778220
		long lcc_time = Long.valueOf(cc_time);
		re_StrTime = sdf.format(new Date(lcc_time * 1000L));
		return re_StrTime;
	}

	public static String getCurrentTime(String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Returned empty only if formatting throws; an invalid pattern already throws in the
		// constructor above, outside the try.
		String timeStr = "";
		try {
			timeStr  = sdf.format(new Date());
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return timeStr;
	}
}
