/*
 * Uploads a cover image with OkHttp as a multipart form to the system API's oss/fileUpload2Map
 * endpoint, then parses the JSON reply into Upload_Cover_Result with Gson. A network failure, a
 * failed body read and a failed parse each end in listener.onUploadFailure and a return, so
 * onUploadResult is reached only after a successful read and parse.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Upload_Cover_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Upload_CoverImg_Contract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.SugarVariable;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Upload_CoverImg_Model implements Upload_CoverImg_Contract.Model {
    @Override
    public void uploadCover(final UploadCoverListener listener, String token, File file, String type) {
        // Each upload gets a new OkHttpClient, so no connection pool or settings are shared with
        // other requests.
        OkHttpClient client = new OkHttpClient();
        // The file part uses the file's full path as its filename and the whole file as its
        // content, and the uploadType part carries the type argument.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getPath(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .addFormDataPart("uploadType", type)
                .build();
        Request request = new Request.Builder()
                .header("token", SugarConst.getToken())
                .url(SugarVariable.SYS_API_URL + "oss/fileUpload2Map")
                .post(requestBody)
                .build();
        // enqueue runs the call asynchronously and invokes both callbacks on an OkHttp background
        // thread, so the listener must switch to the main thread before it touches views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onUploadFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonData;
                try {
                    jsonData = response.body().string();
                } catch (IOException e) {
                    listener.onUploadFailure();
                    return;
                }
                Gson gson = new Gson();
                Upload_Cover_Result upload_cover_result;
                // Gson's JsonSyntaxException is a subclass of JsonParseException, so malformed
                // JSON is caught here and reported as a failure.
                try {
                    upload_cover_result = gson.fromJson(jsonData, Upload_Cover_Result.class);
                } catch (JsonParseException e) {
                    listener.onUploadFailure();
                    return;
                }
                listener.onUploadResult(upload_cover_result);
            }
        });
    }
}
