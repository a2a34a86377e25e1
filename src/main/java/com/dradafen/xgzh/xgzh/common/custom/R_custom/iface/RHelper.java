/*
 * Lets an implementer hand out its helper, typed by a parameter bounded by RBaseHelper.
 */
package com.dradafen.xgzh.xgzh.common.custom.R_custom.iface;

import com.dradafen.xgzh.xgzh.common.custom.R_custom.helper.RBaseHelper;

public interface RHelper<T extends RBaseHelper> {
    T getHelper();
}
