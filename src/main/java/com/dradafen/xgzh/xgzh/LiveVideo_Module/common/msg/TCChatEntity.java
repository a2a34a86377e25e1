package com.dradafen.xgzh.xgzh.LiveVideo_Module.common.msg;

/**
 * One line of the live room's chat list. The room reads and writes it under short names:
 * d = the sender's label ("我:", "name:" or "" for a notice), a = the text, a(int) = how the line is
 * drawn (0 chat, 1 notice), b = the sender's member id, c = the message type of the live chat
 * ("1" chat, "0" notice; lines the anchor typed have none).
 */
public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;
    private String memberId;
    private String msgType;

    public String d() {
        return senderName;
    }

    public void d(String senderName) {
        this.senderName = senderName;
    }

    public String a() {
        return content;
    }

    public void a(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void a(int type) {
        this.type = type;
    }

    public String b() {
        return memberId;
    }

    public void b(String memberId) {
        this.memberId = memberId;
    }

    public String c() {
        return msgType;
    }

    public void c(String msgType) {
        this.msgType = msgType;
    }
}
