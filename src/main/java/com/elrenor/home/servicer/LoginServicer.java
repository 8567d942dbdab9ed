/*
 * Unbound service that, once per creation, asks the server through LogoutRPCManager whether the
 * user is logged in. It records the answer in DbUtils under "login_login": 2 when the call
 * succeeds and 0 when the server returns an error. A network failure writes nothing, so the
 * previously stored value remains. onStartCommand only logs the start and returns the default
 * result.
 */
package com.elrenor.home.servicer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.elrenor.db.DbUtils;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.LogoutRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

public class LoginServicer extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The check runs in onCreate, so starting the service again while it is alive does not
        // repeat it.
        userIsLogin();
        Log.d("servicer", "servicer_onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("servicer", "servicer_onStart");
        return super.onStartCommand(intent, flags, startId);
    }


    private void userIsLogin() {
        LogoutRPCManager manager = new LogoutRPCManager(
                this.getApplicationContext());
        manager.UserIsLogin(new SingleModelCallback<NullData>() {

            @Override
            public void onSucc(NullData model) {
                DbUtils.getInstance().putVal("login_login", 2);
            }

            @Override
            public void onError(String retCode, String retInfo) {
                Log.d("login", "參數 = " + retCode + retInfo);
                DbUtils.getInstance().putVal("login_login", 0);
            }

            @Override
            public void onNetError(Throwable error) {

            }

        });
    }
}
