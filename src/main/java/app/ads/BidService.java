package app.ads;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public interface BidService {
    @vp.o_2("/dbid")
    Object fetchDbId(
            @vp.a_2 @NotNull BidRequest r,
            @NotNull en.b_2<? super BidResponse> cont
    );

    /**
     * Builds the Retrofit client for the /dbid bid endpoint.
     */
    final class DbIdServiceFactory {
        @NotNull
        public static BidService create() {
            hp.a_2 loggingInterceptor = new hp.a_2(new androidx.appcompat.widget.q_2(1));
            loggingInterceptor.c = hp.a_2.a_3.BODY;

            uo.y_2.a_2 clientBuilder = new uo.y_2.a_2();
            RequestSignInterceptor signInterceptor = new RequestSignInterceptor();
            // The signing interceptor is added before the body logger, so the logger runs after
            // signing in the chain.
            clientBuilder.c.add(signInterceptor);
            clientBuilder.c.add(loggingInterceptor);

            TimeUnit unit = TimeUnit.SECONDS;
            // Timeouts are set in seconds to 10, 25 and 25.
            clientBuilder.a(10L, unit);
            clientBuilder.b(25L, unit);
            clientBuilder.c(25L, unit);

            uo.y_2 okHttpClient = new uo.y_2(clientBuilder);

            tp.x_2.b_2 retrofitBuilder = new tp.x_2.b_2();
            // AdManager.countryCode is passed to the builder's b(String) call, and the Gson
            // converter handles request and response bodies.
            retrofitBuilder.b(AdManager.countryCode);
            retrofitBuilder.b = okHttpClient;
            Gson gson = new Gson();
            retrofitBuilder.a(new up.a_2(gson));

            tp.x_2 retrofit = retrofitBuilder.c();
            return retrofit.b(BidService.class);
        }
    }
}
