/*
 * Declares FindAdapter as an empty class with no fields or methods.
 */
package com.elrenor.home.adapter;

public class FindAdapter{
}
