/*
 * Agent record with initials, name and id, exposed to the side bar through getLetterName and to
 * history tracking through getSign.
 */
package com.dradafen.xgzh.xgzh.agent.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.common.itf.HistorySignInf;
import com.dradafen.xgzh.xgzh.base.widget.sidebar.SideBase;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Keep
public class AgentBean implements SideBase, HistorySignInf {

    private String initials;
    private String name;
    private String id;

    @Override
    public String getLetterName() {
        // Throws NullPointerException when initials is null.
        return initials.toUpperCase();
    }

    @Override
    public String getSign() {
        return id;
    }
}
