// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: its checked exception.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    public EaseMobException(String message) {
        super(message);
    }
}
