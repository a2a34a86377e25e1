/*
 * Lombok data holder extending BaseResponseBean with a list of entries, each carrying name, logo,
 * id and type strings.
 */
package com.dradafen.xgzh.xgzh.Login_Module.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class choose_ShedListBean extends BaseResponseBean {

    /**
     * Stays null when the response omits the list, since no default is assigned.
     */
    private List<ShedListBean> shedList;

    @Keep
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class ShedListBean {
        private String name;
        private String logo;
        private String id;
        private String shedType;
    }
}
