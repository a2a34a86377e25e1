// Stand-in for the Aliyun OSS Android SDK (the served one cannot reach a loopback endpoint under Robolectric): an error answer of the OSS server.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final int statusCode;
    private final String rawMessage;
    private final String requestId;

    public ServiceException(int statusCode, String rawMessage, String requestId) {
        super("OSS answered " + statusCode);
        this.statusCode = statusCode;
        this.rawMessage = rawMessage;
        this.requestId = requestId;
    }

    public String getErrorCode() {
        String code = rawMessage.replaceAll("(?s).*<Code>(.*?)</Code>.*", "$1");
        return code.equals(rawMessage) ? String.valueOf(statusCode) : code;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return rawMessage.replaceAll("(?s).*<HostId>(.*?)</HostId>.*|(?s).*", "$1");
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
