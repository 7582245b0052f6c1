package com.obvavo.contact.elbelio

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * What the app submitted to the stand-in server, read through its GET /submissions (the server runs outside
 * Robolectric's sandbox, so its Store is not reachable from a test's classes).
 */
object ServerSubmissions {
    fun to(endpoint: String): List<JsonObject> =
        JsonParser.parseString(URL(System.getProperty(StandInServer.URL_PROPERTY) + "submissions").readText())
            .asJsonArray.map { it.asJsonObject }.filter { it.get("_endpoint").asString == endpoint }

    /** Runs the main looper until [find] gives a value; fails after 20 s. */
    fun <T : Any> await(find: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached in 20 s")
    }
}
