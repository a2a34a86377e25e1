/*
 * Carries one pigeon's attributes between Android components as a Parcelable, and renders selected
 * fields as a JSON-style string through toString. The Parcel constructor and writeToParcel must
 * handle the same ten fields in the same order. CREATOR is what the platform uses to rebuild
 * instances.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;

@Keep
@Data
@AllArgsConstructor
public class PigeonAttributesBean implements Parcelable {
    //是否展示左右眼 默认展示
    private boolean showLeftOrRight = true;
    //脚环编号
    private String footRing;
    //羽色
    private String featherColor;
    private int featherColorCode;
    //性别
    private String gender;
    //眼砂
    private String eye;
    private int eyeCode;
    //鸽子图片
    private String pigeonImageUrl = "";
    //鸽子图片的Key集合；
    private String KeyPigeonImageUrlList = "";
    //当前操作的item position

    private int itemPosition;

    /**
     * Keeps the field initialisers, so showLeftOrRight starts true and both image strings start
     * empty.
     */
    public PigeonAttributesBean() {
    }

    @Override
    public String toString() {
        // Concatenates without escaping and sends the numeric codes, not the colour and eye text;
        // a null footRing gives "footNo":"null".
        String str = "{" +
                "\"footNo\":" + "\"" + footRing + "\"" +
                ",\"featherId\":" + "\"" + featherColorCode + "\"" +
                ",\"gender\":" + "\"" + gender + "\"" +
                ",\"eye\":" + "\"" + eyeCode + "\"" +
                ",\"imageUrl\":" + "\"" + KeyPigeonImageUrlList + "\"" +
                '}';
        return str;
    }

    protected PigeonAttributesBean(Parcel in) {
        // Reads in writeToParcel's exact order, so changing one method means changing the other;
        // any non-zero byte reads as true.
        showLeftOrRight = in.readByte() != 0;
        footRing = in.readString();
        featherColor = in.readString();
        featherColorCode = in.readInt();
        gender = in.readString();
        eye = in.readString();
        eyeCode = in.readInt();
        pigeonImageUrl = in.readString();
        KeyPigeonImageUrlList = in.readString();
        itemPosition = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (showLeftOrRight ? 1 : 0));
        dest.writeString(footRing);
        dest.writeString(featherColor);
        dest.writeInt(featherColorCode);
        dest.writeString(gender);
        dest.writeString(eye);
        dest.writeInt(eyeCode);
        dest.writeString(pigeonImageUrl);
        dest.writeString(KeyPigeonImageUrlList);
        dest.writeInt(itemPosition);
    }

    /**
     * Parcelable needs this public static CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<PigeonAttributesBean> CREATOR = new Creator<PigeonAttributesBean>() {
        @Override
        public PigeonAttributesBean createFromParcel(Parcel in) {
            return new PigeonAttributesBean(in);
        }

        @Override
        public PigeonAttributesBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new PigeonAttributesBean[size];
        }
    };
}
