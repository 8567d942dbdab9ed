package com.elrenor.home.vo;

/**
 * Request data for UserInfoByAccount. It has no fields of its own; the chat account goes in the
 * parameter map under "mobile".
 */
public class HxHeadVo {
}
