/*
 * A plain class with no members, superclass or behaviour of its own.
 */
package com.elrenor.home.fragment;

public class LandMyFragment {
}
