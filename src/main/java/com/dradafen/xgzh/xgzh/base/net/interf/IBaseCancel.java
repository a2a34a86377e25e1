/*
 * Declares a single operation for cancelling a request that is in flight.
 */
package com.dradafen.xgzh.xgzh.base.net.interf;

public interface IBaseCancel {
    void cancelRequest();
}
