// Stand-in for Umeng update SDK's UpdateResponse: what Umeng's server says about a newer version.
// That server can't be reached here, so none is ever made.
package com.umeng.update;

public class UpdateResponse {
    private UpdateResponse() {
    }
}
