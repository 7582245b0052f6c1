/*
 * Builds two OkHttp clients and a Retrofit instance once, at class load, and shares them
 * process-wide. apiClient carries three interceptors and backs the Retrofit instance, which parses
 * JSON with Gson. streamClient uses the same retry and timeout settings but has no interceptors.
 * Because all of this runs in the static initializer, a failure here makes the class unusable for
 * the rest of the process.
 */
package app.net;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

public final class NetworkModule {

    @NotNull
    public static final Retrofit retrofit;

    @NotNull
    public static final OkHttpClient apiClient;

    @NotNull
    public static final OkHttpClient streamClient;

    static {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.retryOnConnectionFailure(true);
        client.connectTimeout(15L, TimeUnit.SECONDS);
        client.readTimeout(60L, TimeUnit.SECONDS);
        client.writeTimeout(60L, TimeUnit.SECONDS);
        final CommonParamsInterceptor interceptor = new CommonParamsInterceptor();
        interceptor.deviceId = "";
        client.addInterceptor(interceptor);
        // OkHttp runs application interceptors in the order they are added, so the
        // common-parameter interceptor sees each request before the other two.
        client.addInterceptor(new TokenExpireInterceptor());
        client.addInterceptor(new TouristInvalidInterceptor());
        apiClient = client.build();

        // Same timeouts, but without the request interceptors
        OkHttpClient.Builder streamBuilder = new OkHttpClient.Builder();
        streamBuilder.retryOnConnectionFailure(true);
        streamBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        streamBuilder.readTimeout(60L, TimeUnit.SECONDS);
        streamBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        streamClient = streamBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL is read from a system property and falls back to a fixed default when the
        // property is unset.
        retrofitBuilder.baseUrl(System.getProperty("elbelio.server", "https://api.backend.example"));
        final Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(apiClient);
        retrofit = retrofitBuilder.build();
    }
}
