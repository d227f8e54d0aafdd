package app.network;

import app.api.ApiService;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily created holder for the single shared ApiService; all callers go through getInstance.
 */
public class ApiClient {

    public static ApiClient instance;
    public ApiService api;

    public ApiClient(){
        //初始化okhttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .a(new LoggingInterceptor())
                .b(60, TimeUnit.SECONDS)
                .e(60,TimeUnit.SECONDS)
                .d(60,TimeUnit.SECONDS)
                .c(true);

        //初始化Retrofit
        Retrofit retrofit = new Retrofit.Builder(Platform.PLATFORM)
                .baseUrl("https://api.service.example")
                .client(builder.a())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The service proxy is built once per client, so every getApi caller shares the same
        // Retrofit setup.
        api = retrofit.create(ApiService.class);
    }

    public static ApiClient getInstance(){
        // The null check runs inside the lock, so concurrent first calls still create only one
        // client.
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    public ApiService getApi(){
        return api;
    }

}
