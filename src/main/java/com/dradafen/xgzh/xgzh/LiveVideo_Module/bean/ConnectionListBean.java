/*
 * Holds one row of the connection list shown by ConnectionListAdapter; Lombok supplies accessors
 * and both constructors, and @Keep preserves it through shrinking.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ConnectionListBean {

    /**
     * duration : 8
     * whetherOnline : 0
     */

    private String coverUrl;
    private String duration;
    private String id;
    private String name;
    private String whetherOnline;

}
