/*
 * Declares an empty public class with no fields, methods or behaviour of its own.
 */
package com.elrenor.home.qq;

public class BaseUIListener {
}
