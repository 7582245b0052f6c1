/*
 * Reports whether the device has an active network with internet capability, and posts tracked
 * events to the server. The three check methods all end in isNetworkAvailable; isAvailable passes
 * the application from Utils. sendRequest builds the body from the request builder and resolves
 * the upload path against the Retrofit base URL. It then enqueues the call on the shared stream
 * client, so the listener is called on OkHttp's callback thread, not the caller's.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import app.net.NetworkModule;
import app.tracking2.RequestBuilder;
import app.tracking2.StateListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Whether the device is online, and the event tracker's upload request. */
public final class NetworkChecker {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private NetworkChecker() {
    }

    /** True when the active network can reach the internet. */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no system service, no active network or no capabilities for it, the answer is
            // false.
            if (cm == null) return false;
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable() {
        return isNetworkAvailable(Utils.getApp());
    }

    /**
     * Posts the request's JSON to the event endpoint in the background. A 2xx answer calls
     * onReady and then onStateChanged(true); a failure or other answer onStateChanged(false).
     */
    public static void sendRequest(Context context, RequestBuilder request, StateListener listener) {
        String body = request.build(context);
        Request httpRequest = new Request.Builder()
                .url(NetworkModule.retrofit.baseUrl().resolve("event/upload"))
                .post(RequestBody.create(body, JSON))
                .build();
        NetworkModule.streamClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onStateChanged(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                // The body is never read, so the response is closed at once to release its
                // connection; only the success flag is kept.
                response.close();
                if (ok) listener.onReady();
                listener.onStateChanged(ok);
            }
        });
    }
}
