/*
 * Carries a response made of a sign string, a list of match records and a list of video type
 * records, and lets it move between Android components as a Parcelable. Lombok generates the
 * getters, setters, toString, equals/hashCode and both constructors for the outer class and the
 * two nested beans. Each class writes its fields to a Parcel in a fixed order and its Parcel
 * constructor reads them back in that same order. The outer bean hands the elements of its lists
 * to the nested classes' CREATOR objects.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Keep
@EqualsAndHashCode(callSuper = true)
@Data//get+set
@ToString//toString()
@NoArgsConstructor  //如果无参构造没有这个注解就不会生成
@AllArgsConstructor
public class VideoSignAndMatchesBean extends BaseResponseBean implements Parcelable{

    private String sign;
    /**
     * May be null: writeTypedList writes -1 for a null list, and createTypedArrayList then gives
     * back null rather than an empty list.
     */
    private List<MatchListBean> matchList;
    private List<VideoTypeBean> videoType;

    @Data//get+set
    @ToString//toString()
    @NoArgsConstructor  //如果无参构造没有这个注解就不会生成
    @AllArgsConstructor
    @Keep
    public static class MatchListBean implements Parcelable {
        /**
         * Every match field, counts, amounts and times included, is kept as a String, so nothing
         * is parsed here and null values pass through writeString and readString unchanged.
         */
        private String appToPay;
        private String assistCompany;
        private String auctionEndTime;
        private String auctionStartTime;
        private String collectPigeonEndTime;
        private String collectPigeonStartTime;
        private String constitution;
        private String createId;
        private String createTime;
        private String delFlag;
        private String id;
        private String matchEndTime;
        private String matchStartTime;
        private String name;
        private String numOfAllMember;
        private String numOfAllPigeon;
        private String numOfPaidMember;
        private String numOfPaidPigeon;
        private String payAmount;
        private String payEndTime;
        private String payStartTime;
        private String shedId;
        private String status;
        private String supervisionCompany;
        private String updateId;
        private String updateTime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these 26 writes must match the reads in the Parcel constructor exactly;
            // a new field needs a write and a read at the same position, or every later field is
            // read shifted.
            dest.writeString(this.appToPay);
            dest.writeString(this.assistCompany);
            dest.writeString(this.auctionEndTime);
            dest.writeString(this.auctionStartTime);
            dest.writeString(this.collectPigeonEndTime);
            dest.writeString(this.collectPigeonStartTime);
            dest.writeString(this.constitution);
            dest.writeString(this.createId);
            dest.writeString(this.createTime);
            dest.writeString(this.delFlag);
            dest.writeString(this.id);
            dest.writeString(this.matchEndTime);
            dest.writeString(this.matchStartTime);
            dest.writeString(this.name);
            dest.writeString(this.numOfAllMember);
            dest.writeString(this.numOfAllPigeon);
            dest.writeString(this.numOfPaidMember);
            dest.writeString(this.numOfPaidPigeon);
            dest.writeString(this.payAmount);
            dest.writeString(this.payEndTime);
            dest.writeString(this.payStartTime);
            dest.writeString(this.shedId);
            dest.writeString(this.status);
            dest.writeString(this.supervisionCompany);
            dest.writeString(this.updateId);
            dest.writeString(this.updateTime);
        }

        /**
         * Called by CREATOR to rebuild a match from a Parcel, reading the strings in the order
         * writeToParcel wrote them.
         */
        protected MatchListBean(Parcel in) {
            this.appToPay = in.readString();
            this.assistCompany = in.readString();
            this.auctionEndTime = in.readString();
            this.auctionStartTime = in.readString();
            this.collectPigeonEndTime = in.readString();
            this.collectPigeonStartTime = in.readString();
            this.constitution = in.readString();
            this.createId = in.readString();
            this.createTime = in.readString();
            this.delFlag = in.readString();
            this.id = in.readString();
            this.matchEndTime = in.readString();
            this.matchStartTime = in.readString();
            this.name = in.readString();
            this.numOfAllMember = in.readString();
            this.numOfAllPigeon = in.readString();
            this.numOfPaidMember = in.readString();
            this.numOfPaidPigeon = in.readString();
            this.payAmount = in.readString();
            this.payEndTime = in.readString();
            this.payStartTime = in.readString();
            this.shedId = in.readString();
            this.status = in.readString();
            this.supervisionCompany = in.readString();
            this.updateId = in.readString();
            this.updateTime = in.readString();
        }

        /**
         * Parcel finds this public static final CREATOR by name; the outer bean passes it to
         * createTypedArrayList to rebuild matchList.
         */
        public static final Creator<MatchListBean> CREATOR = new Creator<MatchListBean>() {
            @Override
            public MatchListBean createFromParcel(Parcel source) {
                return new MatchListBean(source);
            }

            @Override
            public MatchListBean[] newArray(int size) {
                return new MatchListBean[size];
            }
        };
    }

    @Data//get+set
    @ToString//toString()
    @NoArgsConstructor  //如果无参构造没有这个注解就不会生成
    @AllArgsConstructor
    @Keep
    public static class VideoTypeBean implements Parcelable {

        /**
         * An int, so it is written with writeInt, is 0 after the no-argument constructor and can
         * never be null.
         */
        private int code;
        private String num;
        private String updateTime;
        private String remark;
        private String id;
        private String value;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes code first as an int and then five strings; the constructor below must read
            // them in this same order.
            dest.writeInt(this.code);
            dest.writeString(this.num);
            dest.writeString(this.updateTime);
            dest.writeString(this.remark);
            dest.writeString(this.id);
            dest.writeString(this.value);
        }

        /**
         * Reads code with readInt and then the five strings, mirroring writeToParcel.
         */
        protected VideoTypeBean(Parcel in) {
            this.code = in.readInt();
            this.num = in.readString();
            this.updateTime = in.readString();
            this.remark = in.readString();
            this.id = in.readString();
            this.value = in.readString();
        }

        /**
         * Used by the outer bean to rebuild each element of videoType.
         */
        public static final Creator<VideoTypeBean> CREATOR = new Creator<VideoTypeBean>() {
            @Override
            public VideoTypeBean createFromParcel(Parcel source) {
                return new VideoTypeBean(source);
            }

            @Override
            public VideoTypeBean[] newArray(int size) {
                return new VideoTypeBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sign first, then each list as its size followed by every element through that
        // element's own writeToParcel.
        dest.writeString(this.sign);
        dest.writeTypedList(this.matchList);
        dest.writeTypedList(this.videoType);
    }

    /**
     * Reads sign and the two lists in the same order they were written, with each element built by
     * its nested CREATOR; a list written as null comes back null.
     */
    protected VideoSignAndMatchesBean(Parcel in) {
        this.sign = in.readString();
        this.matchList = in.createTypedArrayList(MatchListBean.CREATOR);
        this.videoType = in.createTypedArrayList(VideoTypeBean.CREATOR);
    }

    /**
     * Lets Parcel and Intent extras rebuild the whole bean, nested lists included, through the
     * protected Parcel constructor.
     */
    public static final Creator<VideoSignAndMatchesBean> CREATOR = new Creator<VideoSignAndMatchesBean>() {
        @Override
        public VideoSignAndMatchesBean createFromParcel(Parcel source) {
            return new VideoSignAndMatchesBean(source);
        }

        @Override
        public VideoSignAndMatchesBean[] newArray(int size) {
            return new VideoSignAndMatchesBean[size];
        }
    };
}
