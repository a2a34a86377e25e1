/*
 * Gives the netpresenter library its Retrofit service implementations through INetBuilder.create,
 * which builds a new Retrofit for each call. Each client has a 15-second connect timeout, sends
 * every call through StatusInterceptor, parses bodies with Gson and allows service methods to
 * return RxJava2 types.
 */
package com.dradafen.xgzh.xgzh.customer.netpresenter;

import com.dradafen.xgzh.xgzh.SugarVariable;
import com.dradafen.xgzh.xgzh.customer.net.interceptors.StatusInterceptor;

import java.util.concurrent.TimeUnit;

import netpresenter.annotations.NetBuilder;
import netpresenter.iface.INetBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@NetBuilder
public class NetManager implements INetBuilder {

    public static volatile Retrofit retrofit;

    /**
     * Rebuilds the client on every call instead of reusing the static field, which only holds the
     * most recently built instance.
     */
    public static Retrofit getRetrofit() {
        retrofit = buildRetrofit();
        return retrofit;
    }

    public static Retrofit buildRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        Interceptor interceptor = new StatusInterceptor();
        builder.addInterceptor(interceptor);

        return new Retrofit.Builder()
                .baseUrl(SugarVariable.PROD_API_BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Override
    public <T> T create(Class<T> clz) {
        return getRetrofit().create(clz);
    }

}
