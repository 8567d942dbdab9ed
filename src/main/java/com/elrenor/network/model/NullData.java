/*
 * Declares no fields or methods, so its instances carry no data at all.
 */
package com.elrenor.network.model;

public class NullData {

}
