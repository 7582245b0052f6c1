/*
 * Sends fire-and-forget GET requests through one lazily built OkHttp client, ignoring failures and
 * closing each response body unread.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public final class PrefetchHelper {
    /**
     * SYNCHRONIZED makes concurrent first calls wait for and share a single client.
     */
    public static final Object CLIENT_LAZY = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new OkHttpClient());

    // Fires a GET request to the URL and discards the response body
    public static void prefetchUrl(String str) {
        // A null or empty URL sends nothing; a malformed one makes OkHttp's url builder throw to
        // the caller.
        if (str != null && str.length() != 0) {
            Request.Builder builder = new Request.Builder();
            builder.url(str);
            builder.method("GET", null);
            Request request = builder.build();
            OkHttpClient client = (OkHttpClient) ((Lazy) CLIENT_LAZY).getValue();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public final void onFailure(Call call, IOException iOException) {
                }

                @Override
                public final void onResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // Closing the body releases the connection even though the content is
                        // never read.
                        body.close();
                    }
                }
            });
        }
    }
}
