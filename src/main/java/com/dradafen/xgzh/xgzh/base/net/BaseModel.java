/*
 * Base class for models that free their own resources through release() and can cancel several
 * pending requests in one call through cancelAll.
 */
package com.dradafen.xgzh.xgzh.base.net;

import com.dradafen.xgzh.xgzh.base.net.interf.IBaseCancel;

public abstract class BaseModel {
    public abstract void release();

    public void cancelAll(IBaseCancel... creates) {
        // A null or empty argument list does nothing, and null entries are skipped.
        if (creates == null || creates.length <= 0) {
            return;
        }
        for (IBaseCancel create : creates) {
            if (create == null) {
                continue;
            }
            create.cancelRequest();
        }
    }
}
