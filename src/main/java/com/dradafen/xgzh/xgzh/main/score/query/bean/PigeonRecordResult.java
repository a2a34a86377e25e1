/*
 * Holds a pigeon record query response: a message, a code and a list of pigeons, each with
 * descriptive text fields and a list of per-round scores. The two nested beans implement
 * Parcelable, so a pigeon and its scores can be passed through an Android Parcel. Each bean writes
 * its fields in a fixed order and rebuilds itself from that same order. Lombok supplies the
 * getters, setters, equals, hashCode and toString.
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

@Keep
@Data
@NoArgsConstructor
public class PigeonRecordResult {

    private String msg;
    private String code;
    private List<ResultBean> result;

    public PigeonRecordResult(String msg, String code, List<ResultBean> result) {
        this.msg = msg;
        this.code = code;
        this.result = result;
    }

    @Keep
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ResultBean implements Parcelable {

        private String age;
        private String blood;
        private String eye;
        private String feather;
        private String footNo;
        private String gender;
        private String imageUrl;
        private String name;
        private String shedName;
        private String petName;
        private List<ScoreListBean> scoreList;

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding, removing or
         * swapping a field on only one side would shift every later value into the wrong field.
         */
        protected ResultBean(Parcel in) {
            age = in.readString();
            blood = in.readString();
            eye = in.readString();
            feather = in.readString();
            footNo = in.readString();
            gender = in.readString();
            imageUrl = in.readString();
            name = in.readString();
            shedName = in.readString();
            petName = in.readString();
            // readList adds into an existing list, so one is created first; items are rebuilt with
            // the class loader of ScoreListBean.
            scoreList = new ArrayList<>();
            in.readList(scoreList, ScoreListBean.class.getClassLoader());
        }

        /**
         * Parcelable requires this static field; the Android framework uses it to rebuild single
         * ResultBean objects and arrays of them from a Parcel.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Nothing written here is a file descriptor, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(age);
            parcel.writeString(blood);
            parcel.writeString(eye);
            parcel.writeString(feather);
            parcel.writeString(footNo);
            parcel.writeString(gender);
            parcel.writeString(imageUrl);
            parcel.writeString(name);
            parcel.writeString(shedName);
            parcel.writeString(petName);
            // writeList writes each score through its own Parcelable support, so ScoreListBean has
            // to stay Parcelable for this to work.
            parcel.writeList(scoreList);
        }

        @Keep
        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ScoreListBean implements Parcelable {

            private String rank;
            private String roundId;
            private String speed;
            private String totalPigeons;
            private String ullage;

            /**
             * The same ordering rule applies: rank, roundId, speed, totalPigeons and ullage must
             * be read in the order writeToParcel writes them.
             */
            protected ScoreListBean(Parcel in) {
                rank = in.readString();
                roundId = in.readString();
                speed = in.readString();
                totalPigeons = in.readString();
                ullage = in.readString();
            }

            public static final Creator<ScoreListBean> CREATOR = new Creator<ScoreListBean>() {
                @Override
                public ScoreListBean createFromParcel(Parcel in) {
                    return new ScoreListBean(in);
                }

                @Override
                public ScoreListBean[] newArray(int size) {
                    return new ScoreListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(rank);
                parcel.writeString(roundId);
                parcel.writeString(speed);
                parcel.writeString(totalPigeons);
                parcel.writeString(ullage);
            }
        }
    }
}
