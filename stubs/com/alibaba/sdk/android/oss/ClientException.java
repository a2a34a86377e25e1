// Stand-in for the Aliyun OSS Android SDK (the served one cannot reach a loopback endpoint under Robolectric): a failure on the client side (file or network).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
