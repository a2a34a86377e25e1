package com.dradafen.xgzh.xgzh.push.jPush.bean;

/**
 * Kinds of push message, by the typeSub value a notification carries.
 */
public enum MessageType {
    /**
     * 收鸽单: the phone is asked to send pictures for a pigeon-collection form; the upload screen
     * and MainFunctionActivity know this kind as "42".
     */
    MESSAGE_CollectPigeonsForm(42);

    private final int type;

    MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
