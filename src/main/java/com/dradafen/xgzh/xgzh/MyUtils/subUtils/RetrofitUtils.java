/*
 * Declares an empty final utility class with no fields or methods.
 */
package com.dradafen.xgzh.xgzh.MyUtils.subUtils;

public final class RetrofitUtils {

}
