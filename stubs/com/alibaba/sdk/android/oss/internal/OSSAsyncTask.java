// Stand-in for the Aliyun OSS Android SDK (the served one cannot reach a loopback endpoint under Robolectric): a running async request; cancel drops its success callback.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    public Thread thread;
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
