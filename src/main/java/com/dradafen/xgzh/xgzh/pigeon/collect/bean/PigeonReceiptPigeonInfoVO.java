/*
 * Carries contact, area and agency details, an agent flag, a planned time string and a list of
 * attribute beans, and moves them between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, because a Parcel is read
 * back by position, and the framework rebuilds instances through CREATOR.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@Keep
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class PigeonReceiptPigeonInfoVO implements Parcelable {
    private String mobile;
    private String name;
    private String area;
    private String detailedArea;
    private String provinceCode;
    private String cityCode;
    private String countryCode;
    private boolean IsAgent;
    private String agencyId;
    private String agencyName;
    private String planIntoShedTime;
    private List<PigeonAttributesBean> mPigeonAttributesBean;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.area);
        dest.writeString(this.detailedArea);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.countryCode);
        // The flag is stored as one byte, 1 or 0, and the constructor maps any nonzero byte back
        // to true.
        dest.writeByte(this.IsAgent ? (byte) 1 : (byte) 0);
        dest.writeString(this.agencyId);
        dest.writeString(this.agencyName);
        dest.writeString(this.planIntoShedTime);
        // Written as a typed list so the constructor can rebuild it with
        // PigeonAttributesBean.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.mPigeonAttributesBean);
    }

    protected PigeonReceiptPigeonInfoVO(Parcel in) {
        this.mobile = in.readString();
        this.name = in.readString();
        this.area = in.readString();
        this.detailedArea = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.countryCode = in.readString();
        this.IsAgent = in.readByte() != 0;
        this.agencyId = in.readString();
        this.agencyName = in.readString();
        this.planIntoShedTime = in.readString();
        this.mPigeonAttributesBean = in.createTypedArrayList(PigeonAttributesBean.CREATOR);
    }

    public static final Creator<PigeonReceiptPigeonInfoVO> CREATOR = new Creator<PigeonReceiptPigeonInfoVO>() {
        @Override
        public PigeonReceiptPigeonInfoVO createFromParcel(Parcel source) {
            return new PigeonReceiptPigeonInfoVO(source);
        }

        @Override
        public PigeonReceiptPigeonInfoVO[] newArray(int size) {
            return new PigeonReceiptPigeonInfoVO[size];
        }
    };
}
