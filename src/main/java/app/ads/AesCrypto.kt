package app.ads

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The config cipher: AES/CBC/PKCS5Padding with the key and IV ConfigManager stores its cache
 * with, Base64 (no wrap) on the outside. Also holds the two small flag helpers the ad actions
 * share.
 */
object AesCrypto {
    private const val KEY = "2o0L1KnWhoGv5_k&"
    private const val IV = "ZnQj4byyWY29&_E2"

    private fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(
            mode,
            SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(IV.toByteArray(Charsets.UTF_8))
        )
    }

    /** [text] encrypted and Base64-encoded; an empty string for null input or a cipher failure. */
    @JvmStatic
    fun encryptAes(text: String?): String {
        if (text == null) return ""
        return try {
            Base64.encodeToString(
                cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8)),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            ""
        }
    }

    /** The plain text of a Base64 [data]; null when it is empty or does not decrypt. */
    @JvmStatic
    fun decryptAes(data: String?): String? {
        if (data.isNullOrEmpty()) return null
        return try {
            String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /** Runs [action] only when [condition] holds. */
    @JvmStatic
    fun runIfTrue(condition: Boolean, action: () -> Any?) {
        if (condition) action()
    }

    /** Runs [action] only when [condition] does not hold. */
    @JvmStatic
    fun runIfFalse(condition: Boolean, action: () -> Any?) {
        if (!condition) action()
    }
}
