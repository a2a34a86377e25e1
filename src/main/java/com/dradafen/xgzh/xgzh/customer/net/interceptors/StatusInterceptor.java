/*
 * Adds the stored token as a header to each request, then reads the whole response body, decrypts
 * the "rsa" field of a POST response with RSAUtil, and logs the request together with the
 * resulting body. If that body parses as JSON with code 401, it clears the saved session values
 * and the in-memory token and posts a ReLoginEvent. The caller always gets a copy of the response
 * whose body is the decrypted text, or the raw text when decryption is skipped or fails.
 */
package com.dradafen.xgzh.xgzh.customer.net.interceptors;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.rsaUtils.RSAUtil;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.ReLoginEvent;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class StatusInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A missing token is sent as an empty "token" header rather than leaving the header out.
        Request request = chain.request()
                .newBuilder()
                .addHeader("token", TextUtils.isEmpty(SugarConst.getToken()) ? "" : SugarConst.getToken())
                .build();
        String url = request.url().url().getPath();
        Response orginalResponse = chain.proceed(request);
        // string() reads and consumes the original body, so a new body has to be attached before
        // the response is returned.
        String responseBody = orginalResponse.body().string();
        String lastResponseBody;

        //对返回的内容进行解密
        if (request.method().equals("POST")) {
            // A body that is not a JSON object, lacks "rsa", or fails to decrypt throws here and
            // falls back to the raw text.
            try {
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(responseBody).getAsJsonObject();
                String rsa = jsonObject.get("rsa").getAsString();
                rsa = RSAUtil.decryptByPrivateKey(rsa, "YOUR_RSA_PRIVATE_KEY");
                lastResponseBody = rsa;
            } catch (Exception e) {
                e.printStackTrace();
                lastResponseBody = responseBody;
            }
        } else {//get 请求不解密
            lastResponseBody = responseBody;
        }

        if (request.method().equals("POST")) {//打印请求入参
            StringBuilder stringBuffer = new StringBuilder();
            // Only form bodies are listed; a POST with any other body logs an empty parameter
            // string.
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();

                for (int i = 0; i < formBody.size(); i++) {
                    stringBuffer.append(formBody.encodedName(i) + "=" + formBody.encodedValue(i) + ",");
                }
                // Drops the trailing comma, so "a=1,b=2," is logged as "a=1,b=2".
                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                }
            }
            // The token is removed only from a copied header set, so it stays on the request that
            // was sent but never appears in the log.
            LogUtils.log("请求方式:Post\n请求连接:" + request.url() + "\n请求头:\n" + request.headers().newBuilder().removeAll("token").build() + "\n请求参数" + stringBuffer.toString() + "\n请求结果:\n" + lastResponseBody);
        } else {
            LogUtils.log("请求方式:Get\n请求连接:" + request.url() + "\n请求头:\n" + request.headers().newBuilder().removeAll("token").build() + "\n请求结果:\n" + lastResponseBody);
        }

        // A body with no numeric "code" field throws here and is ignored, and the response is
        // still passed on.
        try {
            JsonObject jsonObjResponseBody = new JsonParser().parse(lastResponseBody).getAsJsonObject();
            int code = jsonObjResponseBody.get("code").getAsInt();
            if (code == 401) {
                ToastUtils.show("token失效，请重新登录");
                SPStaticUtils.remove("xgzhToken");
                SPStaticUtils.remove("xgzhPhone");
                SPStaticUtils.remove("xgzhShedId");
                SPStaticUtils.remove("xgzhMemberId");
                SPStaticUtils.remove("xgzhShedName");
                SPStaticUtils.remove("xgzhUserName");
                SPStaticUtils.remove("xgzhArea");
                SPStaticUtils.remove("xgzhAvatar");
                // Clearing the in-memory token as well means later requests send an empty token
                // header until a new login sets one.
                SugarConst.setToken(null);
                EventBus.getDefault().post(new ReLoginEvent());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The content type is always set to JSON UTF-8, whatever the server sent, because the
        // replacement body is built from a plain string.
        return orginalResponse.newBuilder()
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), lastResponseBody))
                .build();
    }
}
