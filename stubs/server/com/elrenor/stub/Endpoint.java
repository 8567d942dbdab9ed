// Stand-in for the app's backend, which can't be reached here: one /app/<Name> endpoint.
package com.elrenor.stub;

/** Answers one call. Calls are serialised on the store, so an endpoint may change it freely. */
@FunctionalInterface
public interface Endpoint {
    Answer handle(Request req, Store store);
}
