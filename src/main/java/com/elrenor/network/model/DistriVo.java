package com.elrenor.network.model;

/**
 * The district item a CustonListener reports as tapped. No listener reads anything from it.
 */
public class DistriVo {
}
