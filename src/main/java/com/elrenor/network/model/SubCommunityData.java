package com.elrenor.network.model;

/**
 * One community found by name for a subscription (GetHouseAddress); no caller reads a field yet.
 */
public class SubCommunityData {
}
