/*
 * Holds one live-video search filter (a name, two numeric type levels, an appointment time window
 * and a text type) and can flatten it into an Android Parcel and rebuild it. Lombok generates the
 * accessors, equals/hashCode/toString and both the empty and the all-fields constructors.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Keep
@AllArgsConstructor
@NoArgsConstructor
public class LiveVideo_Management_Search_result implements Parcelable {

    private String name;

    private int firstLevelType;
    private int secondLevelType;

    private String appointmentStartTime;
    private String appointmentEndTime;

    private String secondLevelTextType;



    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order: one string, two ints, three strings.
        dest.writeString(this.name);
        dest.writeInt(this.firstLevelType);
        dest.writeInt(this.secondLevelType);
        dest.writeString(this.appointmentStartTime);
        dest.writeString(this.appointmentEndTime);
        dest.writeString(this.secondLevelTextType);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a change in either
     * order makes values land in the wrong fields.
     */
    protected LiveVideo_Management_Search_result(Parcel in) {
        this.name = in.readString();
        this.firstLevelType = in.readInt();
        this.secondLevelType = in.readInt();
        this.appointmentStartTime = in.readString();
        this.appointmentEndTime = in.readString();
        this.secondLevelTextType = in.readString();
    }

    /**
     * Android looks this static field up by its name to rebuild objects from a Parcel; newArray
     * returns an array of null slots.
     */
    public static final Parcelable.Creator<LiveVideo_Management_Search_result> CREATOR = new Parcelable.Creator<LiveVideo_Management_Search_result>() {
        @Override
        public LiveVideo_Management_Search_result createFromParcel(Parcel source) {
            return new LiveVideo_Management_Search_result(source);
        }

        @Override
        public LiveVideo_Management_Search_result[] newArray(int size) {
            return new LiveVideo_Management_Search_result[size];
        }
    };
}
