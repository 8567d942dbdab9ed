package com.elrenor.network.model;

/**
 * Answer of AddTradeEasily; the app reads nothing from it.
 */
public class OverOther {
}
