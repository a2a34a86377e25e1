/*
 * Data holders for one paged list response: a message and code, a page of metadata, and a list of
 * content items. Lombok's @Data and constructor annotations generate the accessors, equals,
 * hashCode, toString and constructors. Only the content item implements Parcelable. It writes its
 * fields into a Parcel and reads them back in the same fixed order, so a single item can be handed
 * between Android components.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LV_Management_liveList_Result {

    private String msg;
    private String code;
    /**
     * Null until set; a new instance from the no-argument constructor has no page.
     */
    private PageBean page;


    @Keep
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class PageBean {

        /**
         * Counts and indexes in this class are held as String, so a caller doing arithmetic must
         * parse them and handle null or non-numeric text.
         */
        private boolean first;
        private boolean last;
        private String number;
        private String numberOfElements;
        private PageableBean pageable;
        private String size;
        private SortBeanX sort;
        private String totalElements;
        private String totalPages;
        private List<ContentBean> content;


        @Keep
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class PageableBean {

            private String offset;
            private String pageNumber;
            private String pageSize;
            private boolean paged;
            private SortBean sort;
            private boolean unpaged;

            /**
             * Has the same two flags as SortBeanX, but the two are separate types and are not
             * interchangeable.
             */
            @Keep
            @Data
            @AllArgsConstructor
            @NoArgsConstructor
            public static class SortBean {

                private boolean sorted;
                private boolean unsorted;
            }
        }

        @Keep
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class SortBeanX {

            private boolean sorted;
            private boolean unsorted;
        }

        @Keep
        @Data
        @AllArgsConstructor
        public static class ContentBean implements Parcelable {
            private String anchor;
            private String anchorId;
            private String appointmentEndTime;
            private String appointmentStartTime;
            private String compileFirstLevelType;
            private String compileSecondLevelType;
            private String compileStatus;
            private String coverOssUrl;
            private String coverUrl;
            /**
             * createId, delFlag and updateId are int, so they are 0 when never set, unlike the
             * String fields, which stay null.
             */
            private int createId;
            private String createName;
            private String createTime;
            private int delFlag;
            private String endTime;
            private String firstLevelType;
            private String id;
            private String name;
            private String relationId;
            private String relationName;
            private String secondLevelType;
            private String shedId;
            private String startTime;
            private String status;
            private int updateId;
            private String updateName;
            private String updateTime;
            private String externalVideo;
            private String screenDirection;


            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only strings and ints, with no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A Parcel stores values without names. This write order must match the read order
                // in the Parcel constructor exactly; adding, removing or swapping a field on one
                // side shifts every later value.
                dest.writeString(this.anchor);
                dest.writeString(this.anchorId);
                dest.writeString(this.appointmentEndTime);
                dest.writeString(this.appointmentStartTime);
                dest.writeString(this.compileFirstLevelType);
                dest.writeString(this.compileSecondLevelType);
                dest.writeString(this.compileStatus);
                dest.writeString(this.coverOssUrl);
                dest.writeString(this.coverUrl);
                // The ints sit between strings, so readInt must be called at the same position
                // when reading, or the following strings are misread.
                dest.writeInt(this.createId);
                dest.writeString(this.createName);
                dest.writeString(this.createTime);
                dest.writeInt(this.delFlag);
                dest.writeString(this.endTime);
                dest.writeString(this.firstLevelType);
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.relationId);
                dest.writeString(this.relationName);
                dest.writeString(this.secondLevelType);
                dest.writeString(this.shedId);
                dest.writeString(this.startTime);
                dest.writeString(this.status);
                dest.writeInt(this.updateId);
                dest.writeString(this.updateName);
                dest.writeString(this.updateTime);
                dest.writeString(this.externalVideo);
                dest.writeString(this.screenDirection);
            }

        /**
         * Gives an instance with every String null and every int 0, to be filled through the
         * setters.
         */
        public ContentBean() {
        }

        /**
         * Rebuilds an item by reading in the same order that writeToParcel wrote; it is reached
         * through CREATOR.
         */
        protected ContentBean(Parcel in) {
            this.anchor = in.readString();
            this.anchorId = in.readString();
            this.appointmentEndTime = in.readString();
            this.appointmentStartTime = in.readString();
            this.compileFirstLevelType = in.readString();
            this.compileSecondLevelType = in.readString();
            this.compileStatus = in.readString();
            this.coverOssUrl = in.readString();
            this.coverUrl = in.readString();
            this.createId = in.readInt();
            this.createName = in.readString();
            this.createTime = in.readString();
            this.delFlag = in.readInt();
            this.endTime = in.readString();
            this.firstLevelType = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            this.relationId = in.readString();
            this.relationName = in.readString();
            this.secondLevelType = in.readString();
            this.shedId = in.readString();
            this.startTime = in.readString();
            this.status = in.readString();
            this.updateId = in.readInt();
            this.updateName = in.readString();
            this.updateTime = in.readString();
            this.externalVideo = in.readString();
            this.screenDirection = in.readString();
        }

        /**
         * Android finds this public static final field by its name CREATOR when unparceling, so
         * renaming it breaks reading items back.
         */
        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
                @Override
                public ContentBean createFromParcel(Parcel source) {
                    return new ContentBean(source);
                }

                @Override
                public ContentBean[] newArray(int size) {
                    // Returns an array of the requested length with every slot null.
                    return new ContentBean[size];
                }
            };
        }
    }
}
