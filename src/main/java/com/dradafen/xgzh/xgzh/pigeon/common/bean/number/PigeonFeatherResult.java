/*
 * Response bean carrying a list of entries, each with an int code and remark, type and value
 * strings; Lombok generates accessors and constructors, and its equality also compares the fields
 * inherited from BaseResponseBean.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.bean.number;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * <b>类描述：</b>羽色<br>
 */
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PigeonFeatherResult extends BaseResponseBean {

    private List<ListBean> list;

    @Keep
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ListBean {

        private int code;
        private String remark;
        private String type;
        private String value;

    }
}
