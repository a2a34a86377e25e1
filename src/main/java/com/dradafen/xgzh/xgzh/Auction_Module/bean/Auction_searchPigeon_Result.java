/*
 * Holds the values for an auction search: a foot-ring number, three int flags, and a start and end
 * ranking. It makes them Parcelable so they can travel between Android components. Fields are
 * written to the Parcel and read back in declaration order. Any added field must go into both
 * writeToParcel and the Parcel constructor at the same position.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import lombok.Data;

//搜索竞拍信息

@Data
@Keep
public class Auction_searchPigeon_Result implements Parcelable {
    private String footRingNum;             //脚环编号
    private int isOnline;                   //是否上线
    private int Auction_people_isPay;            //买家是否已付款
    private int Auction_people_isBillPlease;     //买家是否已请求结算
    /**
     * The rankings are kept as strings, so they are parceled as text and no numeric range is
     * checked here.
     */
    private String startRanking;            //起始排名
    private String endRanking;              //结束排名



    public Auction_searchPigeon_Result(String footRingNum, int isOnline, int auction_people_isPay, int auction_people_isBillPlease, String startRanking, String endRanking) {
        this.footRingNum = footRingNum;
        this.isOnline = isOnline;
        // These two assignments need no this prefix: the parameters start with a lowercase letter,
        // so they do not shadow the capitalised fields.
        Auction_people_isPay = auction_people_isPay;
        Auction_people_isBillPlease = auction_people_isBillPlease;
        this.startRanking = startRanking;
        this.endRanking = endRanking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.footRingNum);
        dest.writeInt(this.isOnline);
        dest.writeInt(this.Auction_people_isPay);
        dest.writeInt(this.Auction_people_isBillPlease);
        dest.writeString(this.startRanking);
        dest.writeString(this.endRanking);
    }

    public Auction_searchPigeon_Result() {
    }

    protected Auction_searchPigeon_Result(Parcel in) {
        this.footRingNum = in.readString();
        this.isOnline = in.readInt();
        this.Auction_people_isPay = in.readInt();
        this.Auction_people_isBillPlease = in.readInt();
        this.startRanking = in.readString();
        this.endRanking = in.readString();
    }


    public static final Creator<Auction_searchPigeon_Result> CREATOR = new Creator<Auction_searchPigeon_Result>() {
        @Override
        public Auction_searchPigeon_Result createFromParcel(Parcel source) {
            return new Auction_searchPigeon_Result(source);
        }

        @Override
        public Auction_searchPigeon_Result[] newArray(int size) {
            return new Auction_searchPigeon_Result[size];
        }
    };
}
