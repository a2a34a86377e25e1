// Stand-in for the Aliyun OSS Android SDK (the served one cannot reach a loopback endpoint under Robolectric): a fixed key pair.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider extends OSSCredentialProvider {
    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String secretKeyId) {
        super(accessKeyId, secretKeyId, null);
    }
}
