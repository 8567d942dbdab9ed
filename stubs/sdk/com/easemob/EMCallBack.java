// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: the result of a login or a send.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
