/*
 * Carries a foot-ring search result across an Intent as three kinds of Parcelable: the outer bean
 * holds a DetailBean and two lists, and each nested class flattens its own fields. A Parcel stores
 * values without names, so every writeToParcel and its matching Parcel constructor must use the
 * same fields, order and calls. A field added to one but not the other misreads every value after
 * it. Lombok's @Data adds the getters and setters, the two constructor annotations add the
 * no-argument and all-field constructors beside the Parcel one, and @Keep stops shrinking from
 * removing or renaming the classes.
 */
package com.dradafen.xgzh.xgzh.main.score.result.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Result of a foot-ring search: the pigeon's summary and its race and training results. Parcelable
 * because the whole result is handed to the result screen in an Intent.
 */
@Data
@Keep
@NoArgsConstructor
@AllArgsConstructor
public class DataBean implements Parcelable {
    private DetailBean detail;
    private List<MatchListBean> matchList;
    private List<TrainListBean> trainList;

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected DataBean(Parcel in) {
        // A detail written as null comes back as null; the class loader lets the class name stored
        // by writeParcelable be resolved to DetailBean.
        detail = in.readParcelable(DetailBean.class.getClassLoader());
        // Each element is rebuilt by MatchListBean.CREATOR; a list written as null reads back as
        // null and an empty one as empty.
        matchList = in.createTypedArrayList(MatchListBean.CREATOR);
        trainList = in.createTypedArrayList(TrainListBean.CREATOR);
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it has to stay public,
     * static and named this way.
     */
    public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel in) {
            return new DataBean(in);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also stores DetailBean's class name ahead of its fields, which is why
        // the read side passes a class loader.
        dest.writeParcelable(detail, flags);
        dest.writeTypedList(matchList);
        dest.writeTypedList(trainList);
    }

    /**
     * The pigeon: bestResult is its best placing (0 when it has none), totalCount the number of
     * races flown.
     */
    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DetailBean implements Parcelable {
        private String footNo;
        private String feather;
        /**
         * bestResult and totalCount are ints and go through writeInt and readInt in their slots;
         * putting a String call in either slot would shift every later field.
         */
        private int bestResult;
        private String memberName;
        private int totalCount;

        protected DetailBean(Parcel in) {
            footNo = in.readString();
            feather = in.readString();
            bestResult = in.readInt();
            memberName = in.readString();
            totalCount = in.readInt();
        }

        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel in) {
                return new DetailBean(in);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(footNo);
            dest.writeString(feather);
            dest.writeInt(bestResult);
            dest.writeString(memberName);
            // totalCount is written last, so the constructor's final readInt has to stay last as
            // well.
            dest.writeInt(totalCount);
        }
    }

    /**
     * One race: num is the placing (0 when not placed), ullage the distance in km, totalPigeon the
     * number of pigeons in the race.
     */
    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class MatchListBean implements Parcelable {
        private String flyTime;
        private int num;
        private String speed;
        private String ullage;
        private String totalPigeon;
        private String backtime;
        private String gp_name;
        private String race_name;

        protected MatchListBean(Parcel in) {
            flyTime = in.readString();
            num = in.readInt();
            speed = in.readString();
            // ullage is read fourth because it is written fourth; TrainListBean has no ullage and
            // otherwise keeps this same order.
            ullage = in.readString();
            totalPigeon = in.readString();
            backtime = in.readString();
            gp_name = in.readString();
            race_name = in.readString();
        }

        /**
         * The outer DataBean constructor passes this CREATOR to createTypedArrayList, so this is
         * what rebuilds each race from the Parcel.
         */
        public static final Creator<MatchListBean> CREATOR = new Creator<MatchListBean>() {
            @Override
            public MatchListBean createFromParcel(Parcel in) {
                return new MatchListBean(in);
            }

            @Override
            public MatchListBean[] newArray(int size) {
                return new MatchListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(flyTime);
            dest.writeInt(num);
            dest.writeString(speed);
            dest.writeString(ullage);
            dest.writeString(totalPigeon);
            dest.writeString(backtime);
            dest.writeString(gp_name);
            dest.writeString(race_name);
        }
    }

    /**
     * One training flight, with the same meaning of the fields as a race.
     */
    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TrainListBean implements Parcelable {
        private String flyTime;
        private int num;
        private String speed;
        private String totalPigeon;
        private String backtime;
        private String gp_name;
        private String race_name;

        protected TrainListBean(Parcel in) {
            flyTime = in.readString();
            num = in.readInt();
            speed = in.readString();
            totalPigeon = in.readString();
            backtime = in.readString();
            gp_name = in.readString();
            race_name = in.readString();
        }

        /**
         * Used the same way by the outer constructor for the training list, one TrainListBean per
         * element.
         */
        public static final Creator<TrainListBean> CREATOR = new Creator<TrainListBean>() {
            @Override
            public TrainListBean createFromParcel(Parcel in) {
                return new TrainListBean(in);
            }

            @Override
            public TrainListBean[] newArray(int size) {
                return new TrainListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(flyTime);
            dest.writeInt(num);
            dest.writeString(speed);
            dest.writeString(totalPigeon);
            dest.writeString(backtime);
            dest.writeString(gp_name);
            dest.writeString(race_name);
        }
    }
}
