/*
 * Holds a name-or-phone text and an int flag for a bidder search and makes them Parcelable, so the
 * pair can be passed between Android components; Lombok's @Data supplies the accessors.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import lombok.Data;

//搜索竞拍列表
@Data
@Keep
public class Auction_searchBidder_Result implements Parcelable {

    private String nameOrPhoneNumber;
    private int whetherToNotify;


    public Auction_searchBidder_Result(String nameOrPhoneNumber, int whetherToNotify) {
        this.nameOrPhoneNumber = nameOrPhoneNumber;
        this.whetherToNotify = whetherToNotify;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string goes before the int, and the Parcel constructor reads them in that order;
        // changing one side alone would misread the data.
        dest.writeString(this.nameOrPhoneNumber);
        dest.writeInt(this.whetherToNotify);
    }

    public Auction_searchBidder_Result() {
    }

    protected Auction_searchBidder_Result(Parcel in) {
        this.nameOrPhoneNumber = in.readString();
        this.whetherToNotify = in.readInt();
    }


    /**
     * CREATOR rebuilds an instance through the protected Parcel constructor, and newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<Auction_searchBidder_Result> CREATOR = new Creator<Auction_searchBidder_Result>() {
        @Override
        public Auction_searchBidder_Result createFromParcel(Parcel source) {
            return new Auction_searchBidder_Result(source);
        }

        @Override
        public Auction_searchBidder_Result[] newArray(int size) {
            return new Auction_searchBidder_Result[size];
        }
    };

}
