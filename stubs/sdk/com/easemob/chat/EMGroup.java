// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: a group. This process has none.
package com.easemob.chat;

public class EMGroup {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
