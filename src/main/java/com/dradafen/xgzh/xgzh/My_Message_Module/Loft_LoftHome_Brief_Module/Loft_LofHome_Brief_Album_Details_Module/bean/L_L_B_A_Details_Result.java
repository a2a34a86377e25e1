/*
 * Response bean for one album's photos: the envelope's code and msg plus the list of photo URLs,
 * with accessors and constructors generated by Lombok.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The photos of one album, as URLs.
 */
@Data
@Keep
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class L_L_B_A_Details_Result extends BaseResponseBean {
    /**
     * Null when the key is missing; L_B_A_DetailsAdapter shows a null list as zero pages.
     */
    private List<String> tempLogoUrl;
}
