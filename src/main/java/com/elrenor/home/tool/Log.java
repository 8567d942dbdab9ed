package com.elrenor.home.tool;

/**
 * A logger that writes a body under a tag at four levels.
 */
public interface Log {

    /**
     * Arguments follow android.util.Log: tag first, then the text.
     */
    void e(String Tag, String body);

    void i(String Tag, String body);

    void d(String Tag, String body);

    void v(String Tag, String body);
}
