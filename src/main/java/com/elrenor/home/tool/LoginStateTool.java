package com.elrenor.home.tool;

import android.content.Context;

import com.elrenor.db.DbUtils;

/**
 * Login check: a user is logged in when the stored login flag "login_login" is 2, the same test
 * BaseRPCManager uses before it sends the token.
 */
public class LoginStateTool {

    public static boolean isLogin(Context context) {
        Integer login = DbUtils.getInstance().getVal("login_login", Integer.class);
        // A missing flag or any value other than 2 counts as logged out.
        return login != null && login == 2;
    }
}
