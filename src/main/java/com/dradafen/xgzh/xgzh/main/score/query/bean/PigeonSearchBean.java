/*
 * Holds one search entry, a text and an int type, and returns the text as its HistorySignInf sign,
 * so entries with equal text share a sign whatever their type.
 */
package com.dradafen.xgzh.xgzh.main.score.query.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.common.itf.HistorySignInf;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Keep
public class PigeonSearchBean implements HistorySignInf {
    String searchStr;
    int searchType;

    @Override
    public String getSign() {
        return searchStr;
    }
}
