/*
 * Parcelable holder for the fields of a scanned entry card, filled by Gson from JSON keys that
 * match the field names and passed between screens inside an Intent.
 */
package com.dradafen.xgzh.xgzh.qrCode.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@AllArgsConstructor
@NoArgsConstructor
@Data
public class entryCardBean implements Parcelable {

    /**
     * type : 1
     *
     */
    private String type;
    private String matchId;
    private String memberId;
    private String PigeonsInventoryId;
    private String collectPigeonsFormTime;

    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one order without
     * the other shifts values into the wrong fields.
     */
    protected entryCardBean(Parcel in) {
        type = in.readString();
        matchId = in.readString();
        memberId = in.readString();
        PigeonsInventoryId = in.readString();
        collectPigeonsFormTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(matchId);
        dest.writeString(memberId);
        dest.writeString(PigeonsInventoryId);
        dest.writeString(collectPigeonsFormTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<entryCardBean> CREATOR = new Creator<entryCardBean>() {
        @Override
        public entryCardBean createFromParcel(Parcel in) {
            return new entryCardBean(in);
        }

        @Override
        public entryCardBean[] newArray(int size) {
            return new entryCardBean[size];
        }
    };
}
