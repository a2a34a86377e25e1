/*
 * Holds one audience member's userId and a JSON string; parseJson fills userName and userAvatar
 * from that string, so it must run after jsonInfo is set.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef;

import org.json.JSONException;
import org.json.JSONObject;

//观众信息
public class AudienceInfo {
    public String         userId;
    //Json格式字符串，包含的字段名包括“userName”、“userAvatar”
    public String         jsonInfo;

    //用户昵称
    public String         userName;
    //用户头像
    public String         userAvatar;

    public AudienceInfo(){

    }

    public void parseJson(){
        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            // optString gives an empty string for a missing key, and malformed JSON goes to the
            // catch, which leaves both fields as they were.
            userName = jsonObject.optString("userName");

            userAvatar = jsonObject.optString("userAvatar");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
