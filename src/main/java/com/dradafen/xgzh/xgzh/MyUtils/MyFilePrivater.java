/*
 * Empty FileProvider subclass that inherits all behavior, giving the app its own provider class
 * name.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.support.v4.content.FileProvider;

public class MyFilePrivater extends FileProvider {
}
