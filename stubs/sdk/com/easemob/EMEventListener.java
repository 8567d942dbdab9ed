// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: receives chat events.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
