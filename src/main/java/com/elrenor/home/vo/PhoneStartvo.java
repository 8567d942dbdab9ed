package com.elrenor.home.vo;

/**
 * Reply of the password reset. ReStartPasswordAty only declares a field of this type, so it
 * carries nothing.
 */
public class PhoneStartvo {
}
