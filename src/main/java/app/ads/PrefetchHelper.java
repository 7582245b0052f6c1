package app.ads;

import app.coroutine.Lazies;
import app.coroutine.Lazy;
import app.coroutine.LazyMode;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpClient;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.HttpResponseBody;
import app.http.connection.RealHttpCall;
import flashlight.ClientFactory;

import java.io.IOException;

public final class PrefetchHelper {
    public static final Object CLIENT_LAZY = Lazies.lazy(LazyMode.SYNCHRONIZED, new ClientFactory(1));

    // Fires a GET request to the URL and discards the response body
    public static void prefetchUrl(String str) {
        if (str != null && str.length() != 0) {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(str);
            builder.method("GET", null);
            HttpRequest request = builder.build();
            HttpClient client = (HttpClient) ((Lazy) CLIENT_LAZY).getValue();
            new RealHttpCall(client, request).enqueue(new HttpCallback() {
                @Override
                public final void onFailure(HttpCall call, IOException iOException) {
                }

                @Override
                public final void onResponse(HttpCall call, HttpResponse response) throws IOException {
                    HttpResponseBody body = response.body;
                    if (body != null) {
                        body.close();
                    }
                }
            });
        }
    }
}
