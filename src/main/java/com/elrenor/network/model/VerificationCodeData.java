package com.elrenor.network.model;

/**
 * 验证码数据模型
 *
 */
public class VerificationCodeData {
}
