/*
 * Builds one OkHttp client with a logging interceptor, 60-second connect, read and write timeouts
 * and retry on connection failure. It wraps that client in Retrofit with Gson conversion and
 * RxJava 2 call adapters, and exposes the resulting ApiService proxy. getInstance creates the
 * client on first use under a class lock and returns the same object afterwards, so callers reach
 * the service as getInstance().getApi().
 */
package app.api.network;

import app.api.ApiService;
import app.api.ApiUrls;
import app.network.LoggingInterceptor;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily created holder for the single shared ApiService; all callers go through getInstance.
 */
public class NetworkClient {

    /**
     * Stays null until the first getInstance call, which stores the one client here.
     */
    public static NetworkClient instance;
    public ApiService api;

    /**
     * The base URL is taken from the system property udai.baseUrl when it is set, otherwise from
     * ApiUrls.BASE_URL; Retrofit rejects a base URL whose path does not end in a slash.
     */
    public NetworkClient(){
        //初始化okhttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS)
                .writeTimeout(60,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        //初始化Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("udai.baseUrl", ApiUrls.BASE_URL))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The service proxy is built once per client, so every getApi caller shares the same
        // Retrofit setup.
        api = retrofit.create(ApiService.class);
    }

    public static NetworkClient getInstance(){
        // The null check runs inside the lock, so concurrent first calls still create only one
        // client.
        synchronized (NetworkClient.class) {
            if (instance == null) {
                instance = new NetworkClient();
            }
        }
        // Returned outside the lock; once set, the same client comes back on every call.
        return instance;
    }

    public ApiService getApi(){
        return api;
    }

}
