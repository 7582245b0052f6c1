/*
 * Provides Glide with a loader that turns a GlideUrl model into an InputStream, which
 * HttpStreamFetcher reads over an OkHttp Call.Factory. The nested Factory keeps the Call.Factory
 * and hands it to each new loader. Each loader wraps the URL and a fetcher into Glide's LoadData.
 * handles returns true for any model.
 */
package com.obvavo.contact.elbelio.framework.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.Call;

import app.imageload.HttpStreamFetcher;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public final class StreamModelLoader implements ModelLoader {
    @NotNull
    public final Call.Factory fetcherFactory;

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        @NotNull
        public final Call.Factory fetcherFactory;

        public Factory(@NotNull Call.Factory fetcherFactory) {
            this.fetcherFactory = fetcherFactory;
        }

        @Override
        @NotNull
        public final ModelLoader<GlideUrl, InputStream> build(@NotNull MultiModelLoaderFactory multiFactory) {
            // multiFactory is ignored; each build returns a new loader sharing the same
            // Call.Factory.
            return new StreamModelLoader(this.fetcherFactory);
        }

        @Override
        public final void teardown() {
        }
    }

    public StreamModelLoader(Call.Factory fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The cast assumes Glide only passes GlideUrl models to this loader.
        GlideUrl url = (GlideUrl) model;
        // The same URL is both the LoadData cache key and the source the fetcher opens.
        return new ModelLoader.LoadData<>(url, new HttpStreamFetcher(this.fetcherFactory, url));
    }
}
