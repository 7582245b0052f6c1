/*
 * Retrofit API with one suspend POST to /dbid, plus a factory that builds the client for it. The
 * factory's OkHttp client runs request signing before full-body logging and uses 10-second connect
 * and 25-second read and write timeouts, and Gson converts the bodies.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public interface BidService {
    @retrofit2.http.POST("/dbid")
    Object fetchDbId(
            @retrofit2.http.Body @NotNull BidRequest r,
            @NotNull Continuation<? super BidResponse> cont
    );

    final class DbIdServiceFactory {
        @NotNull
        public static BidService create() {
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            RequestSignInterceptor signInterceptor = new RequestSignInterceptor();
            // Added before the logging interceptor, so the logged request includes whatever the
            // signer adds to it.
            clientBuilder.addInterceptor(signInterceptor);
            clientBuilder.addInterceptor(loggingInterceptor);

            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(10L, unit);
            clientBuilder.readTimeout(25L, unit);
            clientBuilder.writeTimeout(25L, unit);

            okhttp3.OkHttpClient okHttpClient = clientBuilder.build();

            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
            // The base URL is taken from AdManager.countryCode, and Retrofit's baseUrl throws if
            // the value does not parse as a URL.
            retrofitBuilder.baseUrl(AdManager.countryCode);
            retrofitBuilder.client(okHttpClient);
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));

            retrofit2.Retrofit retrofit = retrofitBuilder.build();
            return retrofit.create(BidService.class);
        }
    }
}
