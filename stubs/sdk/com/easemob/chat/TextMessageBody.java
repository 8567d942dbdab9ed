// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: a text body. Its text form is txt:"<text>", which the app strips.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
