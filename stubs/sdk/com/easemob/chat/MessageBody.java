// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: the body of a message.
package com.easemob.chat;

public abstract class MessageBody {
}
