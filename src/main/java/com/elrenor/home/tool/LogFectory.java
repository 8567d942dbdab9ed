/*
 * Sends a message to LogTool by its tag letter, but only while the static flag allows logging.
 */
package com.elrenor.home.tool;

public class LogFectory {

	 // 定义是否需要打印log
    static boolean logStatus = true;

    /**
     * 定义各种级别的log以方便用法
     **/
    public static void createLog(String Tag, String Body) {
        LogTool tool = new LogTool();
        if(logStatus) {
            // The tag both picks the level and is the tag written; any other tag, or a null body,
            // logs nothing.
            if("e".equals(Tag) && Body != null) {
                tool.e(Tag,Body);
            } else if("d".equals(Tag) && Body != null) {
                tool.d(Tag,Body);
            } else if("i".equals(Tag) && Body != null) {
                tool.i(Tag,Body);
            } else if("v".equals(Tag) && Body != null) {
                tool.v(Tag,Body);
            }
        }
    }
}
