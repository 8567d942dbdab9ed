// Stand-in for SnappyDB 0.5.2, whose native LevelDB library loads on no JVM: its exception.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
