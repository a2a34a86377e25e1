/*
 * Holds a type-list response: a message, a code and a list of first-level code/value entries, each
 * with its own list of second-level code/value entries. Lombok supplies accessors,
 * equals/hashCode, toString and empty and all-field constructors. @Keep stops code shrinking from
 * removing or renaming these classes.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Keep
@NoArgsConstructor
@AllArgsConstructor
public class LRType_Result {

    private String msg;
    private String code;
    private List<ListBean> list;

    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ListBean {

        private String code;
        private String value;
        private List<SecondTypeListBean> secondTypeList;

        @Data
        @Keep
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SecondTypeListBean {

            private String code;
            private String value;
        }
    }
}
