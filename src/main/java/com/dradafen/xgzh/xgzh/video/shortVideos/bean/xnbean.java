/*
 * Plain data holder for a response made of an int status, a msg string and a nested DataBean, with
 * hand-written getters, setters and toString. DataBean carries 22 fields, each with one getter and
 * one setter that read or write the field with no checks or conversion. No field is final, so any
 * code holding an instance can change it. Fields that are never set keep Java defaults: null for
 * strings and objects, 0 for ints and false for the boolean.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.bean;

public class xnbean {
    /**
     * The outer accessors are mixed with toString and declared before the fields themselves, which
     * Java allows.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }



    @Override
    public String toString() {
        // Builds one line of text with msg in single quotes and data rendered through
        // DataBean.toString. An unset msg prints as 'null' and an unset data prints as null.
        return "xnbean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Starts at 0 until it is set, so a status of 0 cannot be told apart from one that was never
     * set.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so callers of getData must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * It is a static nested class, so it can be created without an enclosing xnbean instance, as
     * new xnbean.DataBean().
     */
    public static class DataBean {

        /**
         * The int fields in this class default to 0 when unset, and no setter checks any range.
         */
        private int id;
        private String name;
        private String phone;
        private String unionId;
        private int departmentId;
        private String titles;
        private String resume;
        private String label;
        private String avatar;
        private int sex;
        /**
         * birthday, createTime and updateTime are kept as raw strings; nothing here parses or
         * validates them.
         */
        private String birthday;
        private int authState;
        private int fees;
        private String registrationId;
        private int factoryId;
        private String businessCard;
        private String inviteCode;
        private String createTime;
        private String updateTime;
        private int identity;
        /**
         * This boolean follows the is-prefix getter convention, so it is read through
         * isInviteState rather than getInviteState.
         */
        private boolean inviteState;
        private String token;

        @Override
        public String toString() {
            // Lists all 22 fields in declaration order. String fields are wrapped in single
            // quotes, so a null string prints as 'null'. The result includes the phone and token
            // values as stored.
            return "DataBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", unionId='" + unionId + '\'' +
                    ", departmentId=" + departmentId +
                    ", titles='" + titles + '\'' +
                    ", resume='" + resume + '\'' +
                    ", label='" + label + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", sex=" + sex +
                    ", birthday='" + birthday + '\'' +
                    ", authState=" + authState +
                    ", fees=" + fees +
                    ", registrationId='" + registrationId + '\'' +
                    ", factoryId=" + factoryId +
                    ", businessCard='" + businessCard + '\'' +
                    ", inviteCode='" + inviteCode + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", identity=" + identity +
                    ", inviteState=" + inviteState +
                    ", token='" + token + '\'' +
                    '}';
        }

        /**
         * The accessors from here on are not grouped by field, so find a field's getter and setter
         * by name.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setFees(int fees) {
            this.fees = fees;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getId() {
            return id;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public String getResume() {
            return resume;
        }

        public int getSex() {
            return sex;
        }

        public String getTitles() {
            return titles;
        }

        public String getToken() {
            return token;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isInviteState() {
            return inviteState;
        }

        public int getAuthState() {
            return authState;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setFactoryId(int factoryId) {
            this.factoryId = factoryId;
        }

        public String getBusinessCard() {
            return businessCard;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getFees() {
            return fees;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public int getIdentity() {
            return identity;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBusinessCard(String businessCard) {
            this.businessCard = businessCard;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public void setInviteState(boolean inviteState) {
            this.inviteState = inviteState;
        }
    }
}
