/*
 * Declares a public class in the adapter package with no members.
 */
package com.elrenor.home.adapter;

public class LoHouseTwoAdapter {
}
