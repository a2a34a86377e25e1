/*
 * Declares getLetterName, which returns a String, for the types that implement it.
 */
package com.dradafen.xgzh.xgzh.base.widget.sidebar;

public interface SideBase {
    String getLetterName();
}
