/*
 * Lombok data holder for a live chat envelope: client and member ids, a type string and a nested
 * LiveMsgBean payload.
 */
package com.dradafen.xgzh.xgzh.main.live.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LiveChatBean {
    private String clientId;
    private String memberId;
    private String type;
    private LiveMsgBean data;

}
