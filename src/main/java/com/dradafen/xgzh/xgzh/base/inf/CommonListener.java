/*
 * Declares one callback that takes any number of untyped arguments.
 */
package com.dradafen.xgzh.xgzh.base.inf;

public interface CommonListener {
    void onCallback(Object... objects);
}
