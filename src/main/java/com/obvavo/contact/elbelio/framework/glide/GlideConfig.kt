/*
 * Glide module that sends GlideUrl loads through a stream loader built on NetworkModule's
 * apiClient and configures Glide's caches. applyOptions makes sure a glide directory exists under
 * the app cache and uses it as the disk cache. It sizes the memory cache and bitmap pool from
 * MemorySizeCalculator. By default, requests store both source data and transformed resources on
 * disk and read from the memory cache.
 */
package com.obvavo.contact.elbelio.framework.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import app.imageload.CropResultCallback
import app.net.NetworkModule
import java.io.File
import java.io.InputStream

@GlideModule
class GlideConfig : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val modelLoaderFactory = StreamModelLoader.Factory(NetworkModule.apiClient)
        // replace, unlike append, removes Glide's built-in GlideUrl-to-InputStream loaders, so
        // every GlideUrl goes through this factory.
        registry.replace(GlideUrl::class.java, InputStream::class.java, modelLoaderFactory)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val cacheDir = File(context.cacheDir, "glide")
        // A plain file with the directory's name would block mkdirs, so it is deleted first. An
        // existing directory is kept along with its cached entries.
        if (cacheDir.exists()) {
            if (cacheDir.isFile) {
                cacheDir.delete()
            }
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        builder.setDiskCache(CropResultCallback(cacheDir))

        val calculator = MemorySizeCalculator.Builder(context).build()
        // Both sizes come from the same calculator, which derives them from the device's memory
        // and screen.
        builder.setMemoryCache(LruResourceCache(calculator.memoryCacheSize.toLong()))
        builder.setBitmapPool(LruBitmapPool(calculator.bitmapPoolSize.toLong()))
        builder.setDefaultRequestOptions(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
        )
    }
}
