package com.dradafen.xgzh.xgzh.base.common.pop.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One row of CommListPopupWindow.
 */
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommListPopBean {
    private String name;
    /**
     * A checked row is shown selected.
     */
    private boolean checked;
    /**
     * Icon drawn left of the name; 0 shows none.
     */
    private int iconRes;
}
