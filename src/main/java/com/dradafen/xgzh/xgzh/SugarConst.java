/*
 * Keeps the signed-in user's profile and settings in persistent key-value storage through
 * SPStaticUtils, and builds the Retrofit clients for each backend service. Every string getter
 * reads its key and turns a missing or empty value into null, so callers need to test for null
 * only. Setters write straight to storage and do not touch the public cached fields. The six
 * factory methods differ only in base URL, taken from SugarVariable, and, for file storage, in
 * longer timeouts. Each call builds a fresh OkHttp client and Retrofit instance.
 */
package com.dradafen.xgzh.xgzh;

import android.text.TextUtils;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.customer.net.interceptors.StatusInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SugarConst {
    /**
     * All storage keys share one prefix. Renaming any of them orphans the values already saved on
     * installed devices.
     */
    private static final String AREA_KEY = "xgzhArea";
    private static final String AVATAR_KEY = "xgzhAvatar";
    private static final String MEMBER_ID_KEY = "xgzhMemberId";
    private static final String PERSONALIZED_PUSH_KEY = "xgzhPersonalizedPush";
    private static final String PHONE_KEY = "xgzhPhone";
    private static final String SCAN_LOCAL_KEY = "xgzhScanLocal";
    private static final String SHED_ID_KEY = "xgzhShedId";
    private static final String SHED_NAME_KEY = "xgzhShedName";
    private static final String TOKEN_KEY = "xgzhToken";
    private static final String USER_NAME_KEY = "xgzhUserName";
    private static final String WHAT_ROLE_KEY = "xgzhWhatRole";
    private static final String YEAR_MONTH_DAY_KEY = "xgzhYearMonthDay";
    /**
     * No method in this class reads or writes these fields, so they do not follow the stored
     * values on their own.
     */
    public static String cachedArea;
    public static String cachedAvatar;
    public static String cachedMemberId;
    public static String cachedPhone;
    public static String cachedShedId;
    public static String cachedWhatRole;
    public static List<String> list = new ArrayList<>();
    /**
     * Coordinates stay 0.0 until something assigns them, so 0.0 cannot be told apart from an unset
     * location.
     */
    public static double latitude = 0.0;
    public static double longitude = 0.0;
    public static List<String> stringList;

    /**
     * Reads the key twice: an absent key and a stored empty string both give null, and any other
     * value is returned as stored.
     */
    public static String getArea() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(AREA_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(AREA_KEY);
    }

    /**
     * Stores the value as given, so storing an empty string makes getArea return null afterwards.
     */
    public static void setArea(String area) {
        SPStaticUtils.put(AREA_KEY, area);
    }

    public static String getAvatar() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(AVATAR_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(AVATAR_KEY);
    }

    public static void setAvatar(String avatar) {
        SPStaticUtils.put(AVATAR_KEY, avatar);
    }

    public static String getMemberId() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(MEMBER_ID_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(MEMBER_ID_KEY);
    }

    public static void setMemberId(String memberId) {
        SPStaticUtils.put(MEMBER_ID_KEY, memberId);
    }

    /**
     * Returns false when the key has never been written.
     */
    public static boolean isPersonalizedPush() {
        return SPStaticUtils.getBoolean(PERSONALIZED_PUSH_KEY, false);
    }

    public static void setPersonalizedPush(boolean isOpen) {
        SPStaticUtils.put(PERSONALIZED_PUSH_KEY, isOpen);
    }

    public static String getPhone() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(PHONE_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(PHONE_KEY);
    }

    public static void setPhone(String phone) {
        SPStaticUtils.put(PHONE_KEY, phone);
    }

    public static String getScanLocal() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(SCAN_LOCAL_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(SCAN_LOCAL_KEY);
    }

    public static void setScanLocal(String scanLocal) {
        SPStaticUtils.put(SCAN_LOCAL_KEY, scanLocal);
    }

    public static String getShedId() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(SHED_ID_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(SHED_ID_KEY);
    }

    public static void setShedId(String shedId) {
        SPStaticUtils.put(SHED_ID_KEY, shedId);
    }

    public static String getShedName() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(SHED_NAME_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(SHED_NAME_KEY);
    }

    public static void setShedName(String shedName) {
        SPStaticUtils.put(SHED_NAME_KEY, shedName);
    }

    /**
     * Storing an empty string with setToken is enough for this getter to report no token.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(TOKEN_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(TOKEN_KEY);
    }

    public static void setToken(String token) {
        SPStaticUtils.put(TOKEN_KEY, token);
    }

    public static String getUserName() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(USER_NAME_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(USER_NAME_KEY);
    }

    public static void setUserName(String userName) {
        SPStaticUtils.put(USER_NAME_KEY, userName);
    }

    /**
     * Unlike the other getters, an absent key defaults to "1", so this returns "1" on a fresh
     * install. Only an explicitly stored empty string gives null.
     */
    public static String getWhatRole() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(WHAT_ROLE_KEY, "1"))) {
            return null;
        }
        return SPStaticUtils.getString(WHAT_ROLE_KEY, "1");
    }

    public static void setWhatRole(String whatRole) {
        SPStaticUtils.put(WHAT_ROLE_KEY, whatRole);
    }

    public static String getYearMonthDay() {
        if (TextUtils.isEmpty(SPStaticUtils.getString(YEAR_MONTH_DAY_KEY))) {
            return null;
        }
        return SPStaticUtils.getString(YEAR_MONTH_DAY_KEY);
    }

    public static void setYearMonthDay(String yearMonthDay) {
        SPStaticUtils.put(YEAR_MONTH_DAY_KEY, yearMonthDay);
    }

    /**
     * Builds a new client on every call, so callers should keep the returned instance rather than
     * call this for each request.
     */
    public static Retrofit createApiRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // When LOGGING_ENABLED is set, full request and response bodies are logged. The logger is
        // added before StatusInterceptor, so as an application interceptor it sees each request
        // first and each response last.
        if (SugarVariable.LOGGING_ENABLED) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // Only the connect timeout is set here; the read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new StatusInterceptor());
        // Gson maps JSON bodies to the declared types, and the RxJava2 adapter lets service
        // methods return Rx types. The base URL is read from SugarVariable at call time, and
        // Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder().baseUrl(SugarVariable.API_URL).client(builder.build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * Same setup as createApiRetrofit, pointed at APP_API_URL.
     */
    public static Retrofit createAppRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (SugarVariable.LOGGING_ENABLED) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new StatusInterceptor());
        return new Retrofit.Builder().baseUrl(SugarVariable.APP_API_URL).client(builder.build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * File-storage client: it sets 30-second connect and read timeouts instead of the 10-second
     * connect timeout alone, giving long transfers more time.
     */
    public static Retrofit createOssRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (SugarVariable.LOGGING_ENABLED) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(new StatusInterceptor());
        return new Retrofit.Builder().baseUrl(SugarVariable.OSS_URL).client(builder.build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * Same setup as createApiRetrofit, pointed at SYS_API_URL.
     */
    public static Retrofit createSysRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (SugarVariable.LOGGING_ENABLED) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new StatusInterceptor());
        return new Retrofit.Builder().baseUrl(SugarVariable.SYS_API_URL).client(builder.build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * Same setup, but against PROD_API_BASE_URL itself, the root that the other service URLs are
     * built from.
     */
    public static Retrofit createProdRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (SugarVariable.LOGGING_ENABLED) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new StatusInterceptor());
        return new Retrofit.Builder().baseUrl(SugarVariable.PROD_API_BASE_URL).client(builder.build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * Same setup as createApiRetrofit, pointed at XG_API_URL.
     */
    public static Retrofit createXgRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (SugarVariable.LOGGING_ENABLED) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new StatusInterceptor());
        return new Retrofit.Builder().baseUrl(SugarVariable.XG_API_URL).client(builder.build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }
}
