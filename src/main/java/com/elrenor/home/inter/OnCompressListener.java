/*
 * Callback for a compression job: a start notice, then either the resulting file on success or the
 * thrown error.
 */
package com.elrenor.home.inter;

import java.io.File;

public interface OnCompressListener {

    /**
     * 压缩开始
     */
    void onStart();

    /**
     * 压缩成功
     */
    void onSuccess(File file);

    /**
     * 异常
     */
    void onError(Throwable e);
}
