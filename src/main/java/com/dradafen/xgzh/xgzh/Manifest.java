/*
 * Holds the app's custom permission name as a string constant.
 */
package com.dradafen.xgzh.xgzh;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE_PERMISSION = "com.dradafen.xgzh.xgzh.permission.JPUSH_MESSAGE";
  }
}
