// Stand-in for the app's backend, which can't be reached here: the version check.
package com.elrenor.stub;

import java.math.BigInteger;
import java.util.Map;

/** The version check (backend.md 2.17). */
final class MiscEndpoints {
    private MiscEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("CheckVersion", MiscEndpoints::checkVersion);
    }

    /**
     * The newest version record when data.client_version is older than it (the app then forces an
     * update), else code 02. A version with no digits in it (blank, "null") counts as up to date.
     */
    static Answer checkVersion(Request req, Store store) {
        String client = req.str("client_version");
        String newest = store.version().get("client_version").getAsString();
        if (client.matches(".*\\d.*") && compareVersions(client, newest) < 0) {
            return Answer.ok(store.version());
        }
        return Answer.fail("02", "已是最新版本");
    }

    /** Compares dotted versions number by number: "1.9" before "1.10", "1.0" equal to "1.0.0". */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("[^0-9]+");
        String[] y = b.trim().split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            BigInteger p = i < x.length && !x[i].isEmpty() ? new BigInteger(x[i]) : BigInteger.ZERO;
            BigInteger q = i < y.length && !y[i].isEmpty() ? new BigInteger(y[i]) : BigInteger.ZERO;
            if (p.compareTo(q) != 0) return p.compareTo(q);
        }
        return 0;
    }
}
