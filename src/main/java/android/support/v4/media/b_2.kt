/*
 * Chooses what apply and invoke do from the integer n that each constructor sets, and implements
 * several unrelated callback interfaces on one object. apply passes a v4_2 to one of two helpers
 * when n is 4 or 5; for any other n it encodes a Payload into bytes with the encoder in u_2.a. The
 * other overrides pad a view's bottom from its insets, run a pipeline stage, decode bitmaps, and
 * on f(true) build and start a GET request for "/jalrinia_settings". The companion object holds
 * stateless helpers for strings, fades and logging.
 */
package android.support.v4.media

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.image.ImageDecoderException
import jalrinia.JalriNiaCredentials
import jalrinia.SettingsResponseCallback
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.v4_2
import com.facebook.f_2
import com.facebook.internal.l_2
import com.google.firebase.messaging.u_2
import com.mbridge.msdk.foundation.tools.o0_2
import com.tradplus.ads.common.serialization.parser.JSONScanner
import config.ConfigRef
import app.coroutine.ThrowableUtils
import events.EventListener
import functions.ObjectFunction
import images.BitmapDecoding
import java.io.ByteArrayOutputStream
import java.io.IOException
import listeners.ListenerList
import org.json.JSONException
import payloads.Payload
import pipeline.Pipeline
import sdk.EventKt
import sdk.HttpMethod
import viewcompat.RingtoneDownloadCallback
import viewcompat.WindowInsetsData

class b_2 : ObjectFunction, com.facebook.internal.e_2.a_2, ConfigRef, ListenerList.Event, RingtoneDownloadCallback, Pipeline.StageRunner {
    /**
     * Sets the branch taken in apply and invoke; it comes from a constructor argument or is fixed
     * at 11 or 12.
     */
    @JvmField
    val n: Int

    constructor(n: Int) {
        this.n = n
    }

    /**
     * None of the arguments are stored; n is fixed at 11, so apply uses its encoding branch.
     */
    constructor(value: Int, time: Long, eventInfo: EventListener.EventInfo?) {
        n = 11
    }

    constructor(eventInfo: EventListener.EventInfo?) {
        n = 12
    }

    /**
     * Only n is kept; eventInfo and data are not stored.
     */
    constructor(eventInfo: EventListener.EventInfo?, data: Any?, n: Int) {
        this.n = n
    }

    /**
     * With n = 4 the call goes to q2_2.x; with n = 11, obj must be a Payload or the cast throws
     * ClassCastException.
     */
    override fun apply(obj: Any?): Any? = when (n) {
        4 -> q2_2.x(obj as v4_2?)
        5 -> com.applovin.impl.sdk.ad.b_2.H(obj as v4_2?)
        else -> {
            val payload = obj as Payload
            val encoder = u_2.a
            val byteArrayOutputStream = ByteArrayOutputStream()
            // An IOException is discarded, so the returned array holds only the bytes written
            // before it and may be empty.
            try {
                encoder.encode(payload, byteArrayOutputStream)
            } catch (e: IOException) {
            }
            byteArrayOutputStream.toByteArray()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // Left, top and right padding are reset to 0; only the bottom comes from getInsets(2).
        view.setPadding(0, 0, 0, insets.impl.getInsets(2).bottom)
        return insets
    }

    @Throws(ImageDecoderException::class)
    fun a(length: Int, data: ByteArray): Bitmap = try {
        BitmapDecoding.decode(length, data)
    } catch (e: ParserException) {
        throw ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = ${data.size}, input length = $length)", e)
    } catch (e: IOException) {
        throw ImageDecoderException(e)
    }

    override fun runStage(stage: Pipeline.Stage, pipeline: Pipeline) {
        stage.process(pipeline)
    }

    /**
     * Does nothing when z is false.
     */
    override fun f(z: Boolean) {
        if (z) {
            val settingsValue = JalriNiaCredentials.settingsValue
            val eventKt = EventKt.APP_EVENTS
            try {
                val callback = SettingsResponseCallback()
                // The URL is e_2.b() followed by "/jalrinia_settings"; the request runs only when
                // request.d() is reached after g(eventKt).
                val request = f_2(null, com.facebook.e_2.b() + "/jalrinia_settings", null, HttpMethod.GET, callback, 32)
                val logger = l_2.b
                // Throws ClassCastException before the request runs if settingsValue is not a
                // String.
                settingsValue as String
                com.facebook.e_2.g(eventKt)
                request.d()
            } catch (e: JSONException) {
                val logger = l_2.b
                settingsValue as String
                ThrowableUtils.stackTraceToString(e)
                com.facebook.e_2.g(eventKt)
            }
        }
    }

    /**
     * Every branch only casts obj to EventListener and returns Unit, so n makes no difference
     * here; any other type throws ClassCastException.
     */
    override fun invoke(obj: Any?) = when (n) {
        10 -> {
            obj as EventListener
            Unit
        }
        11 -> {
            obj as EventListener
            Unit
        }
        12 -> {
            obj as EventListener
            Unit
        }
        else -> {
            obj as EventListener
            Unit
        }
    }

    companion object {
        @JvmStatic
        fun d(first: Int, second: Int, third: Int, scanner: JSONScanner): Char {
            // Reads at the sum of the three offsets, e.g. 2, 3 and 4 read charAt(9).
            return scanner.charAt(first + second + third)
        }

        @JvmStatic
        fun e(from: Float, to: Float, duration: Long): AlphaAnimation {
            // The duration is in milliseconds, as AlphaAnimation expects.
            return AlphaAnimation(from, to).apply { this.duration = duration }
        }

        @JvmStatic
        fun g(value: Int, prefix: String): String {
            // The prefix comes first: g(5, "id") returns "id5".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun h(prefix: String, first: String, second: String, number: Int, suffix: String): StringBuilder {
            // Returns the builder, not a String, so callers can keep appending.
            return StringBuilder(prefix).append(first).append(second).append(number).append(suffix)
        }

        @JvmStatic
        fun i(prefix: String, message: String, logger: n_2, tag: String) {
            logger.a(tag, StringBuilder(prefix).append(message).toString())
        }

        @JvmStatic
        fun j(exception: Throwable, builder: StringBuilder, tag: String) {
            // Mutates the caller's builder; a null message is appended as the text "null".
            builder.append(exception.message)
            o0_2.a(tag, builder.toString())
        }
    }
}
