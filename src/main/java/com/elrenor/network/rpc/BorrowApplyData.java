package com.elrenor.network.rpc;

/**
 * Reply of an easy-signing OrderApply call. No caller reads a field, so it holds none.
 */
public class BorrowApplyData {

}
