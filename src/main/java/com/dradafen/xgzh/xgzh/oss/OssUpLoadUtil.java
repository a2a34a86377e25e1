/*
 * Uploads a batch of local files to an object storage bucket using temporary STS credentials, and
 * it starts every upload inside the constructor. Each file gets its own asynchronous put request,
 * and all requests share one client. Progress, per-file success and failure are passed to the
 * optional listener as they happen. Successful uploads are collected into a shared list, and once
 * its size equals the number of paths the listener receives the whole list. Creating the object
 * therefore starts the work, because there is no separate start call.
 */
package com.dradafen.xgzh.xgzh.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.app;
import com.dradafen.xgzh.xgzh.oss.bean.OssUploadFileBean;

import java.util.ArrayList;

public class OssUpLoadUtil {

    /**
     * Filled from completion callbacks that may run on other threads, which is why it is locked.
     * Its size compared against filePaths decides when the batch is done.
     */
    private ArrayList<UploadBean> uploadedBeans = new ArrayList<>();
    /**
     * Reassigned on every loop pass, so after the constructor it refers to the most recently
     * started upload.
     */
    private OSSAsyncTask uploadTask;
    /**
     * A copy of the caller's paths, and its size is the target count for completion.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    /**
     * @param bean      上传需要参数
     * @param listener  oss上传文件回调
     * @param filePathArray 多文件上传地址
     */
    public OssUpLoadUtil(OssUploadFileBean bean, ArrayList<String> filePathArray, ossUpLoadListener listener) {
        filePaths.addAll(filePathArray);
        OSSLog.enableLog();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);//连接超时
        conf.setSocketTimeout(15 * 1000);//socket超时
        conf.setMaxConcurrentRequest(5);// 最大并发请求数
        conf.setMaxErrorRetry(2);// 失败后最大重试次数
        OSS oss = new OSSClient(app.getInstance(), bean.getHost(), credentialProvider, conf);
        for (int i = 0; i < filePaths.size(); i++) {
            // The object key is the bean's upload path, then the current time, then .png, whatever
            // the source file's type; for example, path avatar/ and time T give avatar/T.png.
            PutObjectRequest put = new PutObjectRequest(bean.getBucketName(), bean.getUploadFilePath() + TimeUtils.getNowTime() + ".png", filePaths.get(i));

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    if (listener != null) {
                        listener.onProgress2(request, currentSize, totalSize);
                    }
                    Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            // A one-element array lets the anonymous callback reach the task handle, which is only
            // returned after the callback object has been built.
            final OSSAsyncTask[] putTask = new OSSAsyncTask[1];
            uploadTask = putTask[0] = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    boolean complete;
                    // Adding and comparing under one lock means only the callback that brings the
                    // count up to the target sees complete as true, so onUploadComplete fires
                    // once. A failed upload adds nothing, so after any failure the count never
                    // reaches the target and the complete callback does not fire.
                    synchronized (uploadedBeans) {
                        // Each entry pairs the object key with its public address; for example,
                        // key k and domain d give d/k.
                        uploadedBeans.add(new UploadBean(request.getObjectKey(), bean.getAliyunDomainDefault() + "/" + request.getObjectKey()));//添加参数
                        complete = filePaths.size() == uploadedBeans.size();
                    }
                    if (complete) {//判断所有文件是否上传完成
                        if (listener != null) {//上传完成
                            listener.onUploadComplete(uploadedBeans);
                        }
                        uploadTask.cancel();//取消任务
                    }
                    // For the last file this runs after onUploadComplete, so the listener sees the
                    // batch result before that file's own success callback.
                    if (listener != null) {
                        listener.onSuccess2(request, result);
                    }
                    Log.e("PutObject", "UploadSuccess");
                    Log.e("ETag", result.getETag());
                    Log.e("RequestId", result.getRequestId());
                    Log.e("getObjectKey", request.getObjectKey());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    if (listener != null) {
                        listener.onFailure2(request, clientExcepion, serviceException);
                    }
                    if (putTask[0] != null) {
                        putTask[0].cancel();//上传失败也取消任务
                    }

                }
            });

        }
    }


    //上传文件回调
    public interface ossUpLoadListener {
        //上传文件进度
        void onProgress2(PutObjectRequest request, long currentSize, long totalSize);

        //单个文件上传成功回调
        void onSuccess2(PutObjectRequest request, PutObjectResult result);

        //上传失败回调
        void onFailure2(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);

        //上传完成回调(多个文件)
        void onUploadComplete(ArrayList<UploadBean> uploadedBeans);
    }


}
