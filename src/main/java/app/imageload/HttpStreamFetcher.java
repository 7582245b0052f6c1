package app.imageload;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import nd.c_2;

import org.jetbrains.annotations.NotNull;

import uo.a0_2;
import uo.e_2;
import uo.f0_2;
import uo.f_2;
import uo.g0_2;
import uo.y_2;

import xc.j_2;

public final class HttpStreamFetcher implements DataFetcher<InputStream>, f_2 {
    @NotNull
    public final y_2 client;

    @NotNull
    public final j_2 glideUrl;

    public c_2 stream;

    public g0_2 responseBody;

    public DataFetcher.DataCallback<? super InputStream> callback;

    /**
     * Volatile because cancel() may read the call from a thread other than the one that set it in
     * loadData.
     */
    public volatile e_2 call;

    public HttpStreamFetcher(@NotNull y_2 client, @NotNull j_2 glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @NotNull
    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
        // The stream is closed before the response body, and a close failure is only printed so
        // the body is still released and the callback cleared.
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        g0_2 responseBody = this.responseBody;
        if (responseBody != null) {
            responseBody.close();
        }
        // Clearing the callback means a late onResponse or onFailure after cleanup reports to no
        // one.
        this.callback = null;
    }

    @Override
    public final void cancel() {
        e_2 currentCall = this.call;
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @NotNull
    @Override
    public final rc.a_2 getDataSource() {
        return rc.a_2.REMOTE;
    }

    @Override
    public final void loadData(@NotNull Priority priority, @NotNull DataFetcher.DataCallback<? super InputStream> callback) {
        a0_2.a_2 builder = new a0_2.a_2();
        builder.e(this.glideUrl.d());
        // Every header carried by the Glide URL is copied onto the request, so per-image headers
        // reach the server.
        for (Map.Entry<String, String> entry : this.glideUrl.b.b().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.c.a(key, value);
        }
        a0_2 request = builder.a();
        // The callback must be stored before the call is enqueued, or a fast response could find
        // it still null.
        this.callback = callback;

        y_2 client = this.client;
        client.getClass();
        this.call = new yo.e_2(client, request);
        e_2 currentCall = this.call;
        if (currentCall != null) {
            // Enqueues asynchronously with this object as the listener; results arrive through
            // onFailure or onResponse.
            currentCall.d(this);
        }
    }

    @Override
    public final void onFailure(@NotNull e_2 call, @NotNull IOException e) {
        DataFetcher.DataCallback<? super InputStream> callback = this.callback;
        if (callback != null) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void onResponse(@NotNull e_2 call, @NotNull f0_2 response) {
        // The body is kept even on failure so cleanup() can close it.
        this.responseBody = response.z;
        if (response.h()) {
            g0_2 responseBody = this.responseBody;
            if (responseBody != null) {
                long contentLength = responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();
                // The content length is passed alongside the byte stream, so the wrapped stream
                // can use the declared size.
                this.stream = new c_2(inputStream, contentLength);
            }
            DataFetcher.DataCallback<? super InputStream> callback = this.callback;
            if (callback != null) {
                // If the response had no body, stream stays null and the callback is given null
                // data.
                callback.onDataReady(this.stream);
            }
        } else {
            DataFetcher.DataCallback<? super InputStream> callback = this.callback;
            if (callback != null) {
                String message = response.v;
                int code = response.w;
                // A non-success status is reported with its code and message rather than as an
                // IOException.
                callback.onLoadFailed(new HttpException(code, null, message));
            }
        }
    }
}
