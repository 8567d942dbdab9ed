/*
 * Declares an empty class with no fields or methods.
 */
package com.renvotec.view.wheelcity;

public class AddressData {

}
