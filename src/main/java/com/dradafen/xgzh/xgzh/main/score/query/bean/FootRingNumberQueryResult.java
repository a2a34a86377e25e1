/*
 * Holds a query response made of a msg string, a code string and a list of ListBean entries, and
 * lets the response and each entry travel through a Parcel. Lombok supplies the constructors,
 * getters, setters, equals and hashCode. writeToParcel and the Parcel constructor must keep the
 * same field order: msg, code, then list.
 */
package com.dradafen.xgzh.xgzh.main.score.query.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Keep
public class FootRingNumberQueryResult implements Parcelable {

    private String msg;
    private String code;

    private List<ListBean> list;



    protected FootRingNumberQueryResult(Parcel in) {
        msg = in.readString();
        code = in.readString();
        // The list is created before readList because readList appends into an existing list, so a
        // list written as null is read back as an empty list.
        list = new ArrayList<ListBean>();
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(code);
        // writeList tags each element with its type, so ListBean entries go through their own
        // writeToParcel and are rebuilt using the ListBean class loader.
        dest.writeList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FootRingNumberQueryResult> CREATOR = new Parcelable.Creator<FootRingNumberQueryResult>() {
        @Override
        public FootRingNumberQueryResult createFromParcel(Parcel in) {
            return new FootRingNumberQueryResult(in);
        }

        @Override
        public FootRingNumberQueryResult[] newArray(int size) {
            return new FootRingNumberQueryResult[size];
        }
    };

    /**
     * One result entry made of five strings, written and read in the same order: footNo, pigeonId,
     * shedId, memberName, memberId. Reordering either side alone would shift values into the wrong
     * fields.
     */
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    public static class ListBean implements Parcelable {

        private String footNo;
        private String pigeonId;
        private String shedId;
        private String memberName;
        private String memberId;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(footNo);
            dest.writeString(pigeonId);
            dest.writeString(shedId);
            dest.writeString(memberName);
            dest.writeString(memberId);
        }

        protected ListBean(Parcel in) {
            footNo=in.readString();
            pigeonId=in.readString();
            shedId=in.readString();
            memberName=in.readString();
            memberId=in.readString();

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
    }
}
