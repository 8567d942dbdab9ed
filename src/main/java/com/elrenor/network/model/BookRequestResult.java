package com.elrenor.network.model;

/**
 * Answer of a booking request or of its acceptance; the app reads nothing from it.
 */
public class BookRequestResult {
}
