package com.dradafen.xgzh.xgzh.base.common.itf;

/**
 * An entry of a search/choice history. HistoryUtil treats two entries with the same sign as the
 * same entry.
 */
public interface HistorySignInf {
    String getSign();
}
