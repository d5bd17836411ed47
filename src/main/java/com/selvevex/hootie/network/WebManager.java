/*
 * Builds and caches the Retrofit ApiService in static fields. setBaseUrl must come first, because
 * getApiServiceInstance returns null while no base URL is known; a changed URL rebuilds the client
 * and the service. That client logs requests, applies timeouts and fixed headers, and maps replies
 * with Jackson. destoryApiService clears both fields, so setBaseUrl is needed again afterwards.
 * createService is a separate path that builds a Gson-based client for any interface from shared
 * builders on every call.
 */
package com.selvevex.hootie.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.internal.$Gson$Preconditions;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class WebManager {

    private static String mBaseUrl;
    private static ApiService mApiService;

    public static ApiService getApiServiceInstance(Context context) {
        if (mApiService == null) {
            if (mBaseUrl != null) {
                initializeApiService(context);
            } else {
                return null;
            }
        }
        return mApiService;
    }

    /**
     * Rebuilding only when the URL differs keeps one service per URL; passing the same URL again
     * leaves the existing service untouched. checkNotNull throws NullPointerException on a null
     * URL before any state changes.
     */
    public static void setBaseUrl(final String baseUrl,Context context) {
        $Gson$Preconditions.checkNotNull(baseUrl);
        if (mBaseUrl != null) {
            if (!mBaseUrl.equals(baseUrl)) {
                mBaseUrl = baseUrl;
                initializeApiService(context);
            }
        } else {
            mBaseUrl = baseUrl;
            initializeApiService(context);
        }
    }

    public static String getBaseUrl() {
        return mBaseUrl;
    }

    private static void initializeApiService(final Context mContext) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Request bodies carry passwords and session ids, so only request lines are logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        httpClient.addInterceptor(interceptor);
        // The read timeout bounds the gap between received bytes, so a reply that stalls for more
        // than 40 seconds fails the call.
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(40, TimeUnit.SECONDS);
        // Runs on every request. It copies the original request and sets the version, platform and
        // device headers, and header() replaces any same-named header the request already had. The
        // version is fetched through AppPreferenceUtils on each request, so a changed value
        // applies without a rebuild.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .header("x-version", AppPreferenceUtils.getVersionCode(mContext))
                        .header("x-os", "android")
                        .header("x-device", "mobile")
                        .header("Content-Type", "application/json")
                        .method(original.method(), original.body())
                        .build();

                return chain.proceed(request);
            }
        });
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(client)
                // Retrofit answers on the main thread by itself only where it detects Dalvik.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY).
                        configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false).
                        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public static void destoryApiService() {
        mBaseUrl = null;
        mApiService = null;
    }


    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC);

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .readTimeout(100, TimeUnit.SECONDS)
            .connectTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS);


    private static Retrofit  retrofits = null;

    private static Retrofit.Builder rbuilder =
            new Retrofit.Builder().baseUrl("https://api.example:3685/").addConverterFactory(GsonConverterFactory.create());

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        // httpClient is a shared static builder; without this check every call would add one more
        // logging interceptor, and each request would then be logged once per earlier call.
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
        }
        // Each call builds a fresh OkHttpClient and Retrofit from the shared builders, against
        // rbuilder's fixed base URL.
        retrofits = rbuilder.client(httpClient.build()).build();
        return retrofits.create(serviceClass);
    }
}
