/*
 * Treats null, zero-length and whitespace-only strings alike as empty, so "  " counts as empty.
 */
package com.elrenor.home.tool;

public class StringUtils
{
	public static boolean isEmpty(String content)
	{
		if (content == null)
		{
			return true;
		}

		if (content.length() < 1 || content.trim().length() < 1)
		{
			return true;
		} else
		{
			return false;
		}
	}
}
