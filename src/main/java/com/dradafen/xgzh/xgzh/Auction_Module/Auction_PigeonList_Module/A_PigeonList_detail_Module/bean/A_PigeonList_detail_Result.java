/*
 * Holds a result made of a message, a code, one pigeon-lot record and one order record, as plain
 * data objects. Lombok generates their accessors, equals, hashCode, toString and constructors.
 * Only the pigeon-lot record can travel through an Android Parcel. Its parcel constructor reads
 * the fields back in exactly the order writeToParcel writes them, and CREATOR hands each parcel to
 * that constructor. @Keep on every class stops code shrinking from removing or renaming them.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Keep
@NoArgsConstructor
@AllArgsConstructor
public class A_PigeonList_detail_Result {
    private String msg;
    private String code;
    private PatPigeonBean patPigeon;
    private OrderInfoBean orderInfo;

    /**
     * Parcelable so an instance can be passed between Android components inside a Parcel. The
     * Lombok all-args constructor takes all 32 fields in declaration order, so adding or
     * reordering a field changes that constructor's signature.
     */
    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PatPigeonBean implements Parcelable {
        private String area;
        private int auctionResult;
        private String auctionSaleId;
        private String blood;
        private String createId;
        private String createTime;
        private String delFlag;
        private String explain;
        private String eye;
        private String feather;
        private double finalPrice;
        private String footNo;
        private String heterodyneTime;
        private String id;
        private String isOnline;
        private String isTradingSheet;
        private String memberId;
        private String mobile;
        private String name;
        private String patPigeonNumber;
        private String patronId;
        private String patronMobile;
        private String patronName;
        private String pigeonId;
        private String rank;
        private double startingPrice;
        private String transactionNumber;
        private String updateId;
        private String updateTime;
        private String withdrawalTime;
        private List<String> imgList;
        private List<String> imgUrlList;

        /**
         * Each read consumes the next value in the parcel, so the sequence must match
         * writeToParcel exactly. A mismatch shifts every later field; for example, swapping the
         * finalPrice and footNo reads would take a double from string data. The constructor is
         * protected so outside code goes through CREATOR.
         */
        protected PatPigeonBean(Parcel in) {
            area = in.readString();
            auctionResult = in.readInt();
            auctionSaleId = in.readString();
            blood = in.readString();
            createId = in.readString();
            createTime = in.readString();
            delFlag = in.readString();
            explain = in.readString();
            eye = in.readString();
            feather = in.readString();
            finalPrice = in.readDouble();
            footNo = in.readString();
            heterodyneTime = in.readString();
            id = in.readString();
            isOnline = in.readString();
            isTradingSheet = in.readString();
            memberId = in.readString();
            mobile = in.readString();
            name = in.readString();
            patPigeonNumber = in.readString();
            patronId = in.readString();
            patronMobile = in.readString();
            patronName = in.readString();
            pigeonId = in.readString();
            rank = in.readString();
            startingPrice = in.readDouble();
            transactionNumber = in.readString();
            updateId = in.readString();
            updateTime = in.readString();
            withdrawalTime = in.readString();
            // createStringArrayList returns null when writeStringList was given a null list, so a
            // null image list comes back as null rather than empty.
            imgList = in.createStringArrayList();
            imgUrlList = in.createStringArrayList();
        }

        /**
         * Android finds this static CREATOR field by name when it rebuilds instances from a
         * parcel; createFromParcel simply delegates to the parcel constructor.
         */
        public static final Creator<PatPigeonBean> CREATOR = new Creator<PatPigeonBean>() {
            @Override
            public PatPigeonBean createFromParcel(Parcel in) {
                return new PatPigeonBean(in);
            }

            @Override
            public PatPigeonBean[] newArray(int size) {
                return new PatPigeonBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(area);
            dest.writeInt(auctionResult);
            dest.writeString(auctionSaleId);
            dest.writeString(blood);
            dest.writeString(createId);
            dest.writeString(createTime);
            dest.writeString(delFlag);
            dest.writeString(explain);
            dest.writeString(eye);
            dest.writeString(feather);
            dest.writeDouble(finalPrice);
            dest.writeString(footNo);
            dest.writeString(heterodyneTime);
            dest.writeString(id);
            dest.writeString(isOnline);
            dest.writeString(isTradingSheet);
            dest.writeString(memberId);
            dest.writeString(mobile);
            dest.writeString(name);
            dest.writeString(patPigeonNumber);
            dest.writeString(patronId);
            dest.writeString(patronMobile);
            dest.writeString(patronName);
            dest.writeString(pigeonId);
            dest.writeString(rank);
            dest.writeDouble(startingPrice);
            dest.writeString(transactionNumber);
            dest.writeString(updateId);
            dest.writeString(updateTime);
            dest.writeString(withdrawalTime);
            dest.writeStringList(imgList);
            dest.writeStringList(imgUrlList);
        }
    }

    /**
     * Not Parcelable, so unlike PatPigeonBean it cannot be written to a Parcel directly. The
     * amounts are doubles, so sums of them may carry binary rounding error.
     */
    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class OrderInfoBean {
        private String transactionNumber;
        private double amountReceivable;
        private double amountPayable;
        private String id;
        private String tradeDate;
        private double paymentAmount;
        private double amountReceived;
    }
}
