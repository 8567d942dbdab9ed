/*
 * A callback that receives the DistriVo for a clicked item.
 */
package com.elrenor.home.inter;

import com.elrenor.network.model.DistriVo;

/**
 * 实现了该接口，适配器的onClick方法，就会自动回调重写以后接口中的onClick方法
 */
public interface CustonListener {
  public void onClick(DistriVo dv);
}
