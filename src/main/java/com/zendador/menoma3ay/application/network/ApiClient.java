/*
 * Builds one Retrofit instance on demand and caches it in a static field, rebuilding it whenever
 * the configured base URL stops matching. Its OkHttp client runs two interceptors, and
 * errorMessage turns a failed response into text.
 */
package com.zendador.menoma3ay.application.network;

import android.os.Handler;
import android.os.Looper;

import com.zendador.menoma3ay.application.config.ApiConfig;

import com.zendador.menoma3ay.application.network.errors.NoNetworkException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API's Retrofit client at ApiConfig.baseUrl, built again when that URL changes, answering on
 * the main thread. A call's "timeout" header (seconds) sets its connect and read timeouts and is
 * not sent. A server that can't be reached fails the call with NoNetworkException.
 */
public final class ApiClient {
    static final String TIMEOUT_HEADER = "timeout";
    private static Retrofit retrofit;

    private ApiClient() {
    }

    /**
     * Synchronized on the class, so two threads never build at once and both get the same
     * instance.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(ApiConfig.baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        try {
                            return chain.proceed(chain.request());
                        } catch (ConnectException | UnknownHostException e) {
                            throw new NoNetworkException(e);
                        }
                    })
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String timeout = request.header(TIMEOUT_HEADER);
                        if (timeout == null) return chain.proceed(request);
                        // The header holds whole seconds: for example "20" gives 20-second connect
                        // and read limits for this call only.
                        int seconds = Integer.parseInt(timeout);
                        return chain.withConnectTimeout(seconds, TimeUnit.SECONDS)
                                .withReadTimeout(seconds, TimeUnit.SECONDS)
                                .proceed(request.newBuilder().removeHeader(TIMEOUT_HEADER).build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static String errorMessage(Response<?> response) {
        try {
            // Prefers the error body's text over the HTTP reason phrase; reading the body consumes
            // it.
            return response.errorBody() == null ? response.message() : response.errorBody().string();
        } catch (IOException e) {
            return response.message();
        }
    }
}
