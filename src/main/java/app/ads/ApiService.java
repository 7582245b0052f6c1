package app.ads;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Retrofit-style service for the init call, built with a suspend continuation.
 */
public interface ApiService {
    @vp.o_2("/shell/ga/dinit")
    Object postInit(@vp.a_2 @NotNull InitRequest request, @NotNull en.b_2<? super InitResponse> continuation);

    public final class ApiServiceFactory {
        @NotNull
        public static ApiService create() {
            // The logger is set to the BODY level, so full request and response bodies are logged.
            hp.a_2 logger = new hp.a_2(new androidx.appcompat.widget.q_2(1));
            logger.c = hp.a_2.a_3.BODY;

            uo.y_2.a_2 clientBuilder = new uo.y_2.a_2();
            // Interceptors run in the order added: signing comes first, so the logger sees the
            // signed request.
            clientBuilder.c.add(new RequestSignInterceptor());
            clientBuilder.c.add(logger);
            // The timeouts are 10 s for the first setting and 25 s for the next two.
            clientBuilder.a(10L, TimeUnit.SECONDS);
            clientBuilder.b(25L, TimeUnit.SECONDS);
            clientBuilder.c(25L, TimeUnit.SECONDS);
            uo.y_2 client = new uo.y_2(clientBuilder);

            tp.x_2.b_2 serviceBuilder = new tp.x_2.b_2();
            // The base URL is taken from AdManager.countryCode as it stands when create() runs;
            // changing it later does not affect a service already built.
            serviceBuilder.b(AdManager.countryCode);
            serviceBuilder.b = client;
            serviceBuilder.a(new up.a_2(new Gson()));
            tp.x_2 serviceFactory = serviceBuilder.c();

            return serviceFactory.b(ApiService.class);
        }
    }
}
