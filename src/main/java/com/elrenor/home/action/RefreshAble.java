/*
 * Declares a single no-argument refresh callback for refreshable components.
 */
package com.elrenor.home.action;

/**
 * 刷新接口
 */
public interface RefreshAble {

  public void refresh();

}
