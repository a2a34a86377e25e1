/*
 * Receives a transceive result as hex strings, or a numeric error code.
 */
package com.fm.rfidverify;

public interface VerifyCallback {
    void onSuccess(String data, String raw,String cmdId,String uId,String extra);
    void onError(int errorCode);
}
