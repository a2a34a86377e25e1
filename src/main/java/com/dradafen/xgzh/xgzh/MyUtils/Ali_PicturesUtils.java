/*
 * Uploads one local file to a fixed object storage bucket and reports the outcome as a boolean.
 * Each call builds a fresh client with its own credentials, timeouts and retry count, and then
 * performs a single put.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class Ali_PicturesUtils {
    private static final String ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET_NAME = "xgzh3";
    /**
     * Not applied inside uploadPicture, where objectName is used as given; callers wanting this
     * folder must prepend it themselves.
     */
    public static final String IMAGE_PATH_PREFIX = "prod/image/pigeon_register/";


    /**
     * putObject is a blocking network call, so this method must not run on the main thread.
     * Returns whether the upload succeeded.
     */
    public static boolean uploadPicture(Context context,String objectName,String uploadFilePath) {

        //将下述参数替换成在控制台获取的AccesskeyID，AccessKeySecret
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(context, ENDPOINT, credentialProvider, conf);

        // uploadFilePath names the local file whose contents become the object stored under
        // objectName in the bucket.
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectName, uploadFilePath);
        try {
            PutObjectResult putResult = oss.putObject(put);
            Log.d("Ali_PicturesUtils","UploadSuccess");
            Log.d("Ali_PicturesUtils",putResult.getETag());
            Log.d("Ali_PicturesUtils",putResult.getRequestId());
            return true;
        } catch (ClientException e) {
            e.printStackTrace();
            Log.e("Ali_PicturesUtils1",e.toString());
        } catch (ServiceException e) {
            Log.e("Ali_PicturesUtils",e.getRequestId());
            Log.e("Ali_PicturesUtils",e.getErrorCode());
            Log.e("Ali_PicturesUtils",String.valueOf(e.getHostId()));
            Log.e("Ali_PicturesUtils",String.valueOf(e.getRawMessage()));
        }
        return false;
    }
}
