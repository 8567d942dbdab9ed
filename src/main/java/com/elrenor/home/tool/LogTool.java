/*
 * Implements Log by passing each level straight to the android.util.Log method with the same
 * letter, keeping tag and body unchanged.
 */
package com.elrenor.home.tool;

public class LogTool implements Log {

	@Override
	public void e(String Tag, String body) {
		android.util.Log.e(Tag,body);
		
	}

	@Override
	public void i(String Tag, String body) {
		
		android.util.Log.i(Tag,body);
		
	}

	@Override
	public void d(String Tag, String body) {
		
		android.util.Log.d(Tag,body);
		
	}

	@Override
	public void v(String Tag, String body) {
		android.util.Log.v(Tag,body);
	}

}
