package com.elrenor.home.vo;

/**
 * Reply of the SMS code check in the forgot-password flow. ReStartsActivity only declares a field
 * of this type, so it carries nothing.
 */
public class Checkvo {
}
