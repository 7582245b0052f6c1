/*
 * Adapts an OkHttp call to Glide's DataFetcher so that Glide can stream a remote image. loadData
 * builds the request from the GlideUrl and enqueues it with this object as the OkHttp callback.
 * OkHttp then calls onResponse or onFailure on its own thread, and those report to the
 * DataCallback saved by loadData. The response body and stream live in fields so that cleanup,
 * which Glide calls once the data has been used, can close them; cancel may arrive from another
 * thread at any point after loadData.
 */
package app.imageload;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.util.ContentLengthInputStream;

import org.jetbrains.annotations.NotNull;

import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.ResponseBody;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.DataSource;

public final class HttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    @NotNull
    public final Call.Factory client;

    @NotNull
    public final GlideUrl glideUrl;

    /**
     * Stays null until a successful response has a body; cleanup skips closing it while null.
     */
    public InputStream stream;

    public ResponseBody responseBody;

    public DataFetcher.DataCallback<? super InputStream> callback;

    /**
     * Volatile because cancel reads it on a different thread from the one that assigned it in
     * loadData.
     */
    public volatile Call call;

    public HttpStreamFetcher(@NotNull Call.Factory client, @NotNull GlideUrl glideUrl) {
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
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ResponseBody responseBody = this.responseBody;
        if (responseBody != null) {
            responseBody.close();
        }
        this.callback = null;
    }

    @Override
    public final void cancel() {
        Call currentCall = this.call;
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @NotNull
    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public final void loadData(@NotNull Priority priority, @NotNull DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(this.glideUrl.toStringUrl());
        for (Map.Entry<String, String> entry : this.glideUrl.getHeaders().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.addHeader(key, value);
        }
        Request request = builder.build();
        this.callback = callback;

        Call.Factory client = this.client;
        client.getClass();
        this.call = client.newCall(request);
        Call currentCall = this.call;
        if (currentCall != null) {
            currentCall.enqueue(this);
        }
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e) {
        DataFetcher.DataCallback<? super InputStream> callback = this.callback;
        if (callback != null) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) {
        // The body is stored whether or not the status succeeded, so that cleanup closes it in
        // both cases.
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            ResponseBody responseBody = this.responseBody;
            if (responseBody != null) {
                long contentLength = responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();
                // ContentLengthInputStream ties the stream to the declared length, so Glide can
                // tell a full body from a truncated one when the length is known.
                this.stream = ContentLengthInputStream.obtain(inputStream, contentLength);
            }
            DataFetcher.DataCallback<? super InputStream> callback = this.callback;
            if (callback != null) {
                // If the response had no body, stream is never set here, and the callback receives
                // whatever stream holds, which may be null.
                callback.onDataReady(this.stream);
            }
        } else {
            DataFetcher.DataCallback<? super InputStream> callback = this.callback;
            if (callback != null) {
                String message = response.message();
                int code = response.code();
                // Any status outside 200–299 ends up here; a 404 Not Found, for example, is
                // reported as an HttpException carrying its message and the code 404.
                callback.onLoadFailed(new HttpException(message, code, null));
            }
        }
    }
}
