// Stand-in for the Aliyun OSS Android SDK (the served one cannot reach a loopback endpoint under Robolectric): puts each object with an HTTP PUT to <endpoint>/<bucket>/<key>, signed with the key pair (and STS token) as OSS expects.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSClient implements OSS {

    private final String endpoint;
    private final OSSCredentialProvider credentials;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentials, ClientConfiguration conf) {
        this.endpoint = endpoint.startsWith("http") ? endpoint : "http://" + endpoint;
        this.credentials = credentials;
        this.conf = conf;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] body;
        try {
            body = Files.readAllBytes(Paths.get(request.getUploadFilePath()));
        } catch (IOException e) {
            throw new ClientException(e);
        }
        String type = request.getObjectKey().endsWith(".png") ? "image/png" : "application/octet-stream";
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String resource = "/" + request.getBucketName() + "/" + request.getObjectKey();
        String token = credentials.getSecurityToken();
        String toSign = "PUT\n\n" + type + "\n" + date + "\n"
                + (token == null ? "" : "x-oss-security-token:" + token + "\n") + resource;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentials.getSecretKeyId().getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes("UTF-8")));
            HttpURLConnection http = (HttpURLConnection) new URL(endpoint + resource).openConnection();
            http.setConnectTimeout(conf.connectionTimeout);
            http.setReadTimeout(conf.socketTimeout);
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            http.setRequestProperty("Date", date);
            http.setRequestProperty("Authorization", "OSS " + credentials.getAccessKeyId() + ":" + signature);
            if (token != null) {
                http.setRequestProperty("x-oss-security-token", token);
            }
            try (OutputStream out = http.getOutputStream()) {
                int done = 0;
                while (done < body.length) {
                    int n = Math.min(8192, body.length - done);
                    out.write(body, done, n);
                    done += n;
                    if (request.getProgressCallback() != null) {
                        request.getProgressCallback().onProgress(request, done, body.length);
                    }
                }
            }
            int status = http.getResponseCode();
            String requestId = http.getHeaderField("x-oss-request-id");
            if (status / 100 != 2) {
                throw new ServiceException(status, read(http.getErrorStream()), requestId);
            }
            return new PutObjectResult(http.getHeaderField("ETag"), requestId);
        } catch (IOException e) {
            throw new ClientException(e);
        } catch (java.security.GeneralSecurityException e) {
            throw new ClientException(e);
        }
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        task.thread = new Thread(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (!task.isCanceled()) {
                    callback.onSuccess(request, result);
                }
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
            }
        });
        task.thread.start();
        return task;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
