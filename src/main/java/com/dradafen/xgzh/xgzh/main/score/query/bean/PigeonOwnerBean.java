/*
 * Carries memberName, two int counts and gp_name through a Parcel as string, int, int, string, in
 * the same order in writeToParcel and the constructor. Lombok adds only getters and setters, so
 * the Parcel constructor is the only one and instances come from CREATOR or subclasses.
 */
package com.dradafen.xgzh.xgzh.main.score.query.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Keep
public class PigeonOwnerBean implements Parcelable {

    private String memberName;
    private int matCount;
    private int totalCount;
    private String gp_name;


    protected PigeonOwnerBean(Parcel in) {
        memberName = in.readString();
        // Counts are written with writeInt, so they always come back as numbers, defaulting to
        // zero, whereas the strings may be null.
        matCount = in.readInt();
        totalCount = in.readInt();
        gp_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberName);
        dest.writeInt(matCount);
        dest.writeInt(totalCount);
        dest.writeString(gp_name);
    }

    public static final Creator<PigeonOwnerBean> CREATOR = new Creator<PigeonOwnerBean>() {
        @Override
        public PigeonOwnerBean createFromParcel(Parcel in) {
            return new PigeonOwnerBean(in);
        }

        @Override
        public PigeonOwnerBean[] newArray(int size) {
            return new PigeonOwnerBean[size];
        }
    };
}
