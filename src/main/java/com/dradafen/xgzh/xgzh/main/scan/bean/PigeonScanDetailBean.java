/*
 * Holds the pigeon details returned by a scan request as twelve string fields; Lombok generates
 * the accessors, equals, hashCode and both constructors. The bean can move between Android
 * components as a Parcelable or as Serializable, and @Keep stops code shrinking from removing or
 * renaming it. The Parcel path depends on one fixed field order shared by the writer and the
 * reading constructor.
 */
package com.dradafen.xgzh.xgzh.main.scan.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Keep
public class PigeonScanDetailBean implements Parcelable, Serializable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order; a new field must be added here and in the
        // Parcel constructor at the same position, or every later value is read into the wrong
        // field.
        dest.writeString(this.digitNo);
        dest.writeString(this.eye);
        dest.writeString(this.eyeStr);
        dest.writeString(this.feather);
        dest.writeString(this.featherStr);
        dest.writeString(this.footNo);
        dest.writeString(this.gender);
        dest.writeString(this.genderStr);
        dest.writeString(this.matchName);
        dest.writeString(this.ownerArea);
        dest.writeString(this.ownerName);
        dest.writeString(this.registerDate);
    }

    /**
     * Reads in exactly the same order as writeToParcel, so each readString gets the value written
     * at that position.
     */
    protected PigeonScanDetailBean(Parcel in) {
        this.digitNo = in.readString();
        this.eye = in.readString();
        this.eyeStr = in.readString();
        this.feather = in.readString();
        this.featherStr = in.readString();
        this.footNo = in.readString();
        this.gender = in.readString();
        this.genderStr = in.readString();
        this.matchName = in.readString();
        this.ownerArea = in.readString();
        this.ownerName = in.readString();
        this.registerDate = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild beans and typed arrays when unparceling.
     */
    public static final Parcelable.Creator<PigeonScanDetailBean> CREATOR = new Parcelable.Creator<PigeonScanDetailBean>() {
        @Override
        public PigeonScanDetailBean createFromParcel(Parcel source) {
            return new PigeonScanDetailBean(source);
        }

        @Override
        public PigeonScanDetailBean[] newArray(int size) {
            return new PigeonScanDetailBean[size];
        }
    };

    private String digitNo;
    private String eye;
    private String eyeStr;
    private String feather;
    private String featherStr;
    private String footNo;
    private String gender;
    private String genderStr;
    private String matchName;
    private String ownerArea;
    private String ownerName;
    private String registerDate;
}
