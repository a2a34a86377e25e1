/*
 * Response bean for a shed's introduction, filled from JSON into data. Lombok generates accessors,
 * constructors, equals and hashCode, and @EqualsAndHashCode(callSuper = true) makes equality
 * include the envelope's code and msg. @Keep stops the code shrinker from removing or renaming the
 * classes, so their field names still match the JSON keys. The nested album type can be written to
 * a Parcel and rebuilt from it, field by field in a fixed order.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A shed's introduction page: base facts, introduction text, address and photo albums.
 */
@Data
@Keep
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class L_Home_Result extends BaseResponseBean {
    /**
     * Null when the response carries no data object.
     */
    private Page data;

    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Page {
        /**
         * Field names, including the snake_case ones, are used directly as the JSON keys, since no
         * name mapping is declared.
         */
        private String shedName;
        private String tell;
        private String buildYear;
        private String acreage;
        private String limitNumber;
        private String shed_type;
        private String supervise;
        /**
         * HTML, may hold inline images.
         */
        private String introduction;
        private String place;
        /**
         * Coordinates arrive as text and must be parsed to numbers before they can be used as a
         * position.
         */
        private String lat;
        private String lon;
        /**
         * May be null when the server sends no albums.
         */
        private List<LabelListBean> labelList;

        /**
         * One photo album. Parcelable because it is handed to the album screen in an Intent.
         */
        @Data
        @Keep
        @NoArgsConstructor
        @AllArgsConstructor
        public static class LabelListBean implements Parcelable {
            private String label_id;
            private String label_name;
            /**
             * Kept as text: it is shown as is.
             */
            private String photoNumber;
            /**
             * Cover picture of the album.
             */
            private String tempPhotoUrl;

            /**
             * Reads in exactly the order writeToParcel writes.
             */
            protected LabelListBean(Parcel in) {
                label_id = in.readString();
                label_name = in.readString();
                photoNumber = in.readString();
                tempPhotoUrl = in.readString();
            }

            /**
             * Android looks up this static field by name to rebuild a LabelListBean from a Parcel.
             */
            public static final Creator<LabelListBean> CREATOR = new Creator<LabelListBean>() {
                @Override
                public LabelListBean createFromParcel(Parcel in) {
                    return new LabelListBean(in);
                }

                @Override
                public LabelListBean[] newArray(int size) {
                    return new LabelListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // No file descriptors are written, so 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // When adding a field, write it here and read it at the same position in the
                // Parcel constructor, or every later field is read into the wrong member.
                dest.writeString(label_id);
                dest.writeString(label_name);
                dest.writeString(photoNumber);
                dest.writeString(tempPhotoUrl);
            }
        }
    }
}
