/*
 * Models a live room's member list reply: a message, a status code and a list of members, each
 * carrying a name, id and avatar as plain strings, with Lombok generating accessors, equality and
 * both constructors.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Live_MemberList_Result {

    /**
     * msg : 获取成功
     * code : SUCCESS
     */

    private String msg;
    private String code;
    /**
     * Stays null unless set, so callers should check it before iterating.
     */
    private List<MemberListBean> memberList;

    @Keep
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class MemberListBean {

        private String name;
        private String id;
        private String avatar;

    }
}
