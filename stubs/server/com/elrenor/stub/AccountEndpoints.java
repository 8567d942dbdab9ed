// Stand-in for the app's backend, which can't be reached here: account endpoints.
package com.elrenor.stub;

import java.util.Map;

/** Login state and accounts (backend.md 2.1). */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("UserIsLogin", AccountEndpoints::userIsLogin);
    }

    /** 00 when userId and accesstoken name a live session, else 01. */
    static Answer userIsLogin(Request req, Store store) {
        return store.loggedInUser(req) != null ? Answer.ok() : Answer.fail("01", "未登录");
    }
}
