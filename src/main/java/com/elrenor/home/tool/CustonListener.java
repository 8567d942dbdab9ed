/*
 * Callback that receives the DistriVo item that was clicked.
 */
package com.elrenor.home.tool;

import com.elrenor.network.model.DistriVo;

public interface CustonListener {
	public abstract void onClick(DistriVo v);
}
