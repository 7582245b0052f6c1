package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's one Gson, and JSON reading and writing through it. */
object JsonUtils {

    private val instance: Gson by lazy { Gson() }

    @JvmStatic
    fun gson(): Gson = instance

    /** Builds the Gson at start-up, off the first screen's path. */
    @JvmStatic
    fun init() {
        gson()
    }

    @JvmStatic
    fun toJson(value: Any?): String = instance.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = instance.fromJson(json, type)

    @JvmStatic
    fun <T> fromJsonType(json: String?, type: Type): T = instance.fromJson(json, type)
}
