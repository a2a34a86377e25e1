/*
 * Holds the result of an entry card scan as a three-level Parcelable tree: a message and code at
 * the top, one MapBean with shed, match and member details, and a list of ListBean rows, each with
 * a foot number, feather name and status. Lombok generates the accessors, equals, hashCode,
 * toString and the empty and all-field constructors, while parceling is written by hand. Each
 * level's writeToParcel and its Parcel constructor must handle fields in the same order, because a
 * Parcel carries no field names; reordering one side alone shifts every later value.
 */
package com.dradafen.xgzh.xgzh.qrCode.entryCard.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, and the nested
 * classes repeat it.
 */
@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class entryCard_Scanning_Result implements Parcelable {

    private String msg;
    private String code;
    private MapBean map;

    protected entryCard_Scanning_Result(Parcel in) {
        msg = in.readString();
        code = in.readString();
        // The nested object is read with MapBean's class loader, and a null map written by
        // writeParcelable comes back as null.
        map = in.readParcelable(MapBean.class.getClassLoader());
    }

    /**
     * The Android framework rebuilds instances from a Parcel through this static CREATOR, which
     * only delegates to the protected constructor.
     */
    public static final Creator<entryCard_Scanning_Result> CREATOR = new Creator<entryCard_Scanning_Result>() {
        @Override
        public entryCard_Scanning_Result createFromParcel(Parcel in) {
            return new entryCard_Scanning_Result(in);
        }

        @Override
        public entryCard_Scanning_Result[] newArray(int size) {
            return new entryCard_Scanning_Result[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(code);
        // The flags are passed on so the nested MapBean is written under the same write flags as
        // its parent.
        dest.writeParcelable(map, flags);
    }

    @Keep
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public  static class MapBean implements Parcelable {

        private String shedName;
        private String memberArea;
        private String matchName;
        private String shedId;
        private String logo;
        private String memberName;
        private String payCount;
        private String cageNo;
        private String allCount;
        private String matchId;
        private String memberMobile;
        private List<ListBean> list;

        protected MapBean(Parcel in) {
            shedName = in.readString();
            memberArea = in.readString();
            matchName = in.readString();
            shedId = in.readString();
            logo = in.readString();
            memberName = in.readString();
            payCount = in.readString();
            cageNo = in.readString();
            allCount = in.readString();
            matchId = in.readString();
            memberMobile = in.readString();
            // Reading into a fresh list means a null list on the writing side arrives as an empty
            // list, not as null.
            list = new ArrayList<ListBean>();
            // ListBean's class loader lets readList resolve the class name that writeList stored
            // with each element.
            in.readList(list, ListBean.class.getClassLoader());
        }

        public static final Creator<MapBean> CREATOR = new Creator<MapBean>() {
            @Override
            public MapBean createFromParcel(Parcel in) {
                return new MapBean(in);
            }

            @Override
            public MapBean[] newArray(int size) {
                return new MapBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shedName);
            dest.writeString(memberArea);
            dest.writeString(matchName);
            dest.writeString(shedId);
            dest.writeString(logo);
            dest.writeString(memberName);
            dest.writeString(payCount);
            dest.writeString(cageNo);
            dest.writeString(allCount);
            dest.writeString(matchId);
            dest.writeString(memberMobile);
            // writeList stores each element's type with it, so the reading constructor can only
            // restore elements whose classes its loader finds.
            dest.writeList(list);
        }

        @Keep
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class ListBean implements Parcelable {

            private String footNo;
            private String featherName;
            private String status;

            protected ListBean(Parcel in) {
                footNo = in.readString();
                featherName = in.readString();
                status = in.readString();
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the same three strings in the same order the ListBean constructor reads
                // them.
                dest.writeString(footNo);
                dest.writeString(featherName);
                dest.writeString(status);
            }
        }
    }
}
