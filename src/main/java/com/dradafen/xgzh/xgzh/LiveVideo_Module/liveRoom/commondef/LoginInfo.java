/*
 * Carries a login's app ID, user ID, signature, token and user info, and implements Parcelable so
 * Android can write it to a Parcel and rebuild it from one.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable {
    public long   sdkAppId;          // 用户标识接入SDK的应用ID
    public String userId;            // 用户ID
    public String userSig;           // 用户签名
    public String token;             // 用户直播鉴权信息
    public String userInfo;          // 用户基本信息

    public LoginInfo() {
    }

    /**
     * The int argument widens into the long field.
     */
    public LoginInfo(int sdkAppId, String userId, String userSig, String token, String userInfo) {
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        this.token = token;
        this.userInfo = userInfo;
    }

    /**
     * Reads userId, userSig, token and userInfo in the order writeToParcel writes them, so a new
     * field has to go in at the same position in both methods.
     */
    protected LoginInfo(Parcel in) {
        userId = in.readString();
        userSig = in.readString();
        token = in.readString();
        userInfo = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * returns an array of nulls.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userSig);
        dest.writeString(token);
        dest.writeString(userInfo);
    }
}
