/*
 * Turns each decimal digit of a string into its Chinese numeral character; null gives an empty
 * string.
 */
package com.elrenor.home.util;

/**转换方法类**/
public class SwithCharacters {
	//把数字字符串逐位转换成中文数字
	public static String ToChineseCharacters(String num) {
		String s = "";
		if (num != null) {
			// 零一二三四五六七八九
			String str[] = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < num.length(); i++) {
				String index = String.valueOf(num.charAt(i));
				// Any non-digit character, including a sign, makes parseInt throw.
				sb = sb.append(str[Integer.parseInt(index)]);
			}
			s = sb.toString();
		}
		return s;
	}
}
