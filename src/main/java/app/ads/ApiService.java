/*
 * Retrofit client for the init endpoint. Both postInit overloads are suspend calls to the same
 * path and differ only in their request and response types. create builds a new OkHttp client and
 * Retrofit instance on every call.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public interface ApiService {
    @retrofit2.http.POST("/shell/ga/dinit")
    Object postInit(@retrofit2.http.Body @NotNull InitRequest request, @NotNull Continuation<? super AdConfig> continuation);

    /**
     * The in-test config request of ConfigManager (com.selravan): the same init call, with one
     * record per ad platform; the answer carries the in-test entries under "kh1m".
     */
    @retrofit2.http.POST("/shell/ga/dinit")
    Object postInit(@retrofit2.http.Body @NotNull Payload request, @NotNull Continuation<? super ConfigState> continuation);

    /** ConfigManager's name for {@link ApiServiceFactory#create()}. */
    @NotNull
    static ApiService create() {
        return ApiServiceFactory.create();
    }

    public final class ApiServiceFactory {
        @NotNull
        public static ApiService create() {
            okhttp3.logging.HttpLoggingInterceptor logger = new okhttp3.logging.HttpLoggingInterceptor();
            logger.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            // Application interceptors run in the order they are added, so the logger sees each
            // request after RequestSignInterceptor has handled it.
            clientBuilder.addInterceptor(new RequestSignInterceptor());
            clientBuilder.addInterceptor(logger);
            // A connection attempt fails after 10 seconds; each read or write may sit idle for up
            // to 25 seconds.
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(25L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(25L, TimeUnit.SECONDS);
            okhttp3.OkHttpClient client = clientBuilder.build();

            retrofit2.Retrofit.Builder serviceBuilder = new retrofit2.Retrofit.Builder();
            // countryCode must hold a full http or https base URL before create is called, because
            // Retrofit rejects the default empty string. The leading "/" in the endpoint paths
            // resolves them from the host root.
            serviceBuilder.baseUrl(AdManager.countryCode);
            serviceBuilder.client(client);
            serviceBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new Gson()));
            retrofit2.Retrofit serviceFactory = serviceBuilder.build();

            return serviceFactory.create(ApiService.class);
        }
    }
}
