/*
 * Lombok data holder for the payload nested in LiveChatBean, with chatName, chatMsg and msgStr
 * strings.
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
public class LiveMsgBean {
    private String chatName;
    private String chatMsg;
    private String msgStr;
}
