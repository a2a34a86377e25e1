/*
 * Carries one page of auction-activity records: the outer result wraps a message, a code and a
 * PageBean, and the PageBean holds paging counts and a list of ListBean entries. Only PageBean and
 * ListBean are Parcelable, so a page can go through a Parcel but the outer wrapper cannot. In each
 * class, the write method and the Parcel constructor must handle the fields in the same order and
 * with the same types, or values land in the wrong fields.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

//获取拍卖活动记录
@Data
@Keep
public class Auction_eventsList_Result {

    private String msg;
    private String code;
    private PageBean page;

    @Data
    @Keep
    public static class PageBean implements Parcelable {
        private int currPage;
        /**
         * pageSize and totalCount are strings, unlike currPage and totalPage, so they are parceled
         * with writeString rather than writeInt.
         */
        private String pageSize;
        private String totalCount;
        private int totalPage;
        private List<ListBean> list;

        @Data
        @Keep
        public static class ListBean implements Parcelable {
            private String activityName;
            private String id;
            private String coverMap;

            public ListBean(String activityName, String id, String coverMap) {
                this.activityName = activityName;
                this.id = id;
                this.coverMap = coverMap;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The Parcel constructor below reads these three strings back in this same order.
                dest.writeString(this.activityName);
                dest.writeString(this.id);
                dest.writeString(this.coverMap);
            }

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                this.activityName = in.readString();
                this.id = in.readString();
                this.coverMap = in.readString();
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }

        public PageBean(int currPage, String pageSize, String totalCount, int totalPage, List<ListBean> list) {
            this.currPage = currPage;
            this.pageSize = pageSize;
            this.totalCount = totalCount;
            this.totalPage = totalPage;
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.currPage);
            dest.writeString(this.pageSize);
            dest.writeString(this.totalCount);
            dest.writeInt(this.totalPage);
            // writeList writes the size and then each ListBean tagged with its class name, so each
            // entry is written through its own writeToParcel.
            dest.writeList(this.list);
        }

        public PageBean() {
        }

        protected PageBean(Parcel in) {
            this.currPage = in.readInt();
            this.pageSize = in.readString();
            this.totalCount = in.readString();
            this.totalPage = in.readInt();
            // The list is created first because readList adds into the list it is given; a null
            // list that was written comes back as this empty list, not null.
            this.list=new ArrayList<ListBean>();
            // ListBean's class loader lets the Parcel resolve each entry's stored class name and
            // find its CREATOR.
            in.readList(this.list, ListBean.class.getClassLoader());
        }

        public static final Creator<PageBean> CREATOR = new Creator<PageBean>() {
            @Override
            public PageBean createFromParcel(Parcel source) {
                return new PageBean(source);
            }

            @Override
            public PageBean[] newArray(int size) {
                return new PageBean[size];
            }
        };
    }

    public Auction_eventsList_Result(String msg, String code, PageBean page) {
        this.msg = msg;
        this.code = code;
        this.page = page;
    }
}
