package com.dradafen.xgzh.xgzh.LiveVideo_Module.common.msg;

/**
 * One line of the live room's chat list: senderName = the sender's label ("我:", "name:" or "" for
 * a notice), content = the text, type = how the line is drawn (0 chat, 1 notice), memberId = the
 * sender's member id, msgType = the message type of the live chat ("1" chat, "0" notice; lines the
 * anchor typed have none).
 */
public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;
    private String memberId;
    private String msgType;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
