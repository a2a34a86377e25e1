/*
 * Holds one pigeon collection record (ids, a remark, a type, a delivered count kept as text, an
 * owner name, a nested info object and two string lists) so it can be passed between Android
 * components as a Parcelable. Values come in through either constructor or the setters.
 * writeToParcel flattens them, and CREATOR rebuilds a copy through the protected Parcel
 * constructor, which must read the fields in exactly the order they were written. equals and
 * hashCode both cover all nine fields, so two records match only when every field matches.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonReceiptPigeonInfoVO;

import java.util.List;

@Keep
public class PigeonCollectionBean implements Parcelable {
    private String matchId;
    private PigeonReceiptPigeonInfoVO mPigeonReceiptPigeonInfoVO;
    private String remark;
    private String pigeonReceiptId;
    private String type;
    private String numberOfPigeonsDelivered;
    private String theNameOfThePigeonOwner;
    /**
     * Both lists are stored as the caller's own reference, so later changes to a passed-in list
     * show up here and in equals/hashCode.
     */
    private List<String> BitmapUrlList;
    private List<String> objectKeyUrlList;

    /**
     * Leaves every field null; writeToParcel and the Parcel constructor carry null strings, lists
     * and the nested object through as null.
     */
    public PigeonCollectionBean() {
    }

    /**
     * The second parameter shadows the class name PigeonReceiptPigeonInfoVO inside this body, so
     * it refers to the argument, not the type.
     */
    public PigeonCollectionBean(String matchId, PigeonReceiptPigeonInfoVO PigeonReceiptPigeonInfoVO, String remark, String pigeonReceiptId, String type, String numberOfPigeonsDelivered, String theNameOfThePigeonOwner, List<String> bitmapUrlList, List<String> objectKeyUrlList) {
        this.matchId = matchId;
        this.mPigeonReceiptPigeonInfoVO = PigeonReceiptPigeonInfoVO;
        this.remark = remark;
        this.pigeonReceiptId = pigeonReceiptId;
        this.type = type;
        this.numberOfPigeonsDelivered = numberOfPigeonsDelivered;
        this.theNameOfThePigeonOwner = theNameOfThePigeonOwner;
        BitmapUrlList = bitmapUrlList;
        this.objectKeyUrlList = objectKeyUrlList;
    }

    public List<String> getBitmapUrlList() {
        return BitmapUrlList;
    }

    public void setBitmapUrlList(List<String> BitmapUrlList) {
        this.BitmapUrlList = BitmapUrlList;
    }

    public PigeonReceiptPigeonInfoVO getMPigeonReceiptPigeonInfoVO() {
        return mPigeonReceiptPigeonInfoVO;
    }

    public void setMPigeonReceiptPigeonInfoVO(PigeonReceiptPigeonInfoVO mPigeonReceiptPigeonInfoVO) {
        this.mPigeonReceiptPigeonInfoVO = mPigeonReceiptPigeonInfoVO;
    }


    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPigeonReceiptId() {
        return pigeonReceiptId;
    }

    public void setPigeonReceiptId(String pigeonReceiptId) {
        this.pigeonReceiptId = pigeonReceiptId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumberOfPigeonsDelivered() {
        return numberOfPigeonsDelivered;
    }

    public void setNumberOfPigeonsDelivered(String numberOfPigeonsDelivered) {
        this.numberOfPigeonsDelivered = numberOfPigeonsDelivered;
    }

    public String getTheNameOfThePigeonOwner() {
        return theNameOfThePigeonOwner;
    }

    public void setTheNameOfThePigeonOwner(String theNameOfThePigeonOwner) {
        this.theNameOfThePigeonOwner = theNameOfThePigeonOwner;
    }

    public List<String> getObjectKeyUrlList() {
        return objectKeyUrlList;
    }

    public void setObjectKeyUrlList(List<String> objectKeyUrlList) {
        this.objectKeyUrlList = objectKeyUrlList;
    }

    /**
     * Goes through the getters, so a subclass overriding them changes the output; the nested
     * object and lists print via their own toString, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "PigeonCollectionBean(matchId=" + this.getMatchId() + ", mPigeonReceiptPigeonInfoVO=" + this.getMPigeonReceiptPigeonInfoVO() + ", remark=" + this.getRemark() + ", pigeonReceiptId=" + this.getPigeonReceiptId() + ", type=" + this.getType() + ", numberOfPigeonsDelivered=" + this.getNumberOfPigeonsDelivered() + ", theNameOfThePigeonOwner=" + this.getTheNameOfThePigeonOwner() + ", BitmapUrlList=" + this.getBitmapUrlList() + ", objectKeyUrlList=" + this.getObjectKeyUrlList() + ")";
    }

    /**
     * equals asks the other object to accept this one as well, so a subclass that overrides this
     * to refuse base instances keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PigeonCollectionBean;
    }

    /**
     * Compares the nine fields in declaration order and stops at the first difference; null
     * matches only null, lists match when they hold equal elements in the same order, and the
     * nested object uses its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PigeonCollectionBean)) return false;
        PigeonCollectionBean other = (PigeonCollectionBean) o;
        // The reverse check: an instanceof test alone would let a base object equal a stricter
        // subclass.
        if (!other.canEqual((Object) this)) return false;
        Object this$matchId = this.getMatchId();
        Object other$matchId = other.getMatchId();
        if (this$matchId == null ? other$matchId != null : !this$matchId.equals(other$matchId)) return false;
        Object this$mPigeonReceiptPigeonInfoVO = this.getMPigeonReceiptPigeonInfoVO();
        Object other$mPigeonReceiptPigeonInfoVO = other.getMPigeonReceiptPigeonInfoVO();
        if (this$mPigeonReceiptPigeonInfoVO == null ? other$mPigeonReceiptPigeonInfoVO != null : !this$mPigeonReceiptPigeonInfoVO.equals(other$mPigeonReceiptPigeonInfoVO))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$pigeonReceiptId = this.getPigeonReceiptId();
        Object other$pigeonReceiptId = other.getPigeonReceiptId();
        if (this$pigeonReceiptId == null ? other$pigeonReceiptId != null : !this$pigeonReceiptId.equals(other$pigeonReceiptId))
            return false;
        Object this$type = this.getType();
        Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$numberOfPigeonsDelivered = this.getNumberOfPigeonsDelivered();
        Object other$numberOfPigeonsDelivered = other.getNumberOfPigeonsDelivered();
        if (this$numberOfPigeonsDelivered == null ? other$numberOfPigeonsDelivered != null : !this$numberOfPigeonsDelivered.equals(other$numberOfPigeonsDelivered))
            return false;
        Object this$theNameOfThePigeonOwner = this.getTheNameOfThePigeonOwner();
        Object other$theNameOfThePigeonOwner = other.getTheNameOfThePigeonOwner();
        if (this$theNameOfThePigeonOwner == null ? other$theNameOfThePigeonOwner != null : !this$theNameOfThePigeonOwner.equals(other$theNameOfThePigeonOwner))
            return false;
        Object this$BitmapUrlList = this.getBitmapUrlList();
        Object other$BitmapUrlList = other.getBitmapUrlList();
        if (this$BitmapUrlList == null ? other$BitmapUrlList != null : !this$BitmapUrlList.equals(other$BitmapUrlList))
            return false;
        Object this$objectKeyUrlList = this.getObjectKeyUrlList();
        Object other$objectKeyUrlList = other.getObjectKeyUrlList();
        if (this$objectKeyUrlList == null ? other$objectKeyUrlList != null : !this$objectKeyUrlList.equals(other$objectKeyUrlList))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field as result = result * 59 + hash, using 43 for null; with all fields null
        // the first two steps give 1*59+43 = 102, then 102*59+43 = 6061, and later steps may wrap
        // around int, which is harmless. The same fields as equals keep equal objects hashing
        // alike.
        final int PRIME = 59;
        int result = 1;
        Object $matchId = this.getMatchId();
        result = result * PRIME + ($matchId == null ? 43 : $matchId.hashCode());
        Object $mPigeonReceiptPigeonInfoVO = this.getMPigeonReceiptPigeonInfoVO();
        result = result * PRIME + ($mPigeonReceiptPigeonInfoVO == null ? 43 : $mPigeonReceiptPigeonInfoVO.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $pigeonReceiptId = this.getPigeonReceiptId();
        result = result * PRIME + ($pigeonReceiptId == null ? 43 : $pigeonReceiptId.hashCode());
        Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $numberOfPigeonsDelivered = this.getNumberOfPigeonsDelivered();
        result = result * PRIME + ($numberOfPigeonsDelivered == null ? 43 : $numberOfPigeonsDelivered.hashCode());
        Object $theNameOfThePigeonOwner = this.getTheNameOfThePigeonOwner();
        result = result * PRIME + ($theNameOfThePigeonOwner == null ? 43 : $theNameOfThePigeonOwner.hashCode());
        Object $BitmapUrlList = this.getBitmapUrlList();
        result = result * PRIME + ($BitmapUrlList == null ? 43 : $BitmapUrlList.hashCode());
        Object $objectKeyUrlList = this.getObjectKeyUrlList();
        result = result * PRIME + ($objectKeyUrlList == null ? 43 : $objectKeyUrlList.hashCode());
        return result;
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor; adding, removing or
     * reordering a field in only one of the two places shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        // Records the nested object's class name ahead of its data so readParcelable can find its
        // CREATOR; null is written as a null marker.
        dest.writeParcelable(this.mPigeonReceiptPigeonInfoVO, flags);
        dest.writeString(this.remark);
        dest.writeString(this.pigeonReceiptId);
        dest.writeString(this.type);
        dest.writeString(this.numberOfPigeonsDelivered);
        dest.writeString(this.theNameOfThePigeonOwner);
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null instead of an empty list.
        dest.writeStringList(this.BitmapUrlList);
        dest.writeStringList(this.objectKeyUrlList);
    }

    /**
     * Reads in the same nine steps as writeToParcel; the nested object's class is resolved through
     * the class loader of PigeonReceiptPigeonInfoVO.
     */
    protected PigeonCollectionBean(Parcel in) {
        this.matchId = in.readString();
        this.mPigeonReceiptPigeonInfoVO = in.readParcelable(PigeonReceiptPigeonInfoVO.class.getClassLoader());
        this.remark = in.readString();
        this.pigeonReceiptId = in.readString();
        this.type = in.readString();
        this.numberOfPigeonsDelivered = in.readString();
        this.theNameOfThePigeonOwner = in.readString();
        // Each list comes back as a new ArrayList, not the instance that was written.
        this.BitmapUrlList = in.createStringArrayList();
        this.objectKeyUrlList = in.createStringArrayList();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; without it,
     * unparcelling this type fails.
     */
    public static final Creator<PigeonCollectionBean> CREATOR = new Creator<PigeonCollectionBean>() {
        @Override
        public PigeonCollectionBean createFromParcel(Parcel source) {
            return new PigeonCollectionBean(source);
        }

        @Override
        public PigeonCollectionBean[] newArray(int size) {
            return new PigeonCollectionBean[size];
        }
    };
}
