package app.net;

import com.google.gson.Gson;

import converter.GsonConverter;

import http.HttpClient;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rest.RestClient;

public final class NetworkModule {

    @NotNull
    public static final RestClient retrofit;

    @NotNull
    public static final HttpClient apiClient;

    @NotNull
    public static final HttpClient streamClient;

    static {
        HttpClient.Builder client = new HttpClient.Builder();
        client.retryOnFailure = true;
        client.connectTimeout(15L, TimeUnit.SECONDS);
        client.readTimeout(60L, TimeUnit.SECONDS);
        client.writeTimeout(60L, TimeUnit.SECONDS);
        final CommonParamsInterceptor interceptor = new CommonParamsInterceptor();
        interceptor.deviceId = "";
        client.interceptors.add(interceptor);
        client.interceptors.add(new TokenExpireInterceptor());
        client.interceptors.add(new TouristInvalidInterceptor());
        apiClient = new HttpClient(client);

        // Same timeouts, but without the request interceptors
        HttpClient.Builder streamBuilder = new HttpClient.Builder();
        streamBuilder.retryOnFailure = true;
        streamBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        streamBuilder.readTimeout(60L, TimeUnit.SECONDS);
        streamBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        streamClient = new HttpClient(streamBuilder);

        RestClient.Builder retrofitBuilder = new RestClient.Builder();
        retrofitBuilder.baseUrl("https://api.backend.example");
        final Gson gson = new Gson();
        retrofitBuilder.addConverter(new GsonConverter(gson));
        retrofitBuilder.client = apiClient;
        retrofit = retrofitBuilder.build();
    }
}
