package app.util

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The server exchange's ciphers: AES/CBC/PKCS5Padding for the payload (16-byte key and IV), and
 * RSA/ECB/PKCS1Padding for the key pair sent along. Data goes in and out as raw bytes; the callers
 * Base64 it themselves. [useBase64] is kept as the callers pass it and changes nothing here.
 */
object AesUtils {

    @JvmStatic
    fun encrypt(data: ByteArray, key: ByteArray, iv: ByteArray, useBase64: Boolean): ByteArray =
        aes(Cipher.ENCRYPT_MODE, data, key, iv)

    /** The plain bytes, or null when the key, IV or padding don't fit the data. */
    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray, iv: ByteArray, useBase64: Boolean): ByteArray? =
        try {
            aes(Cipher.DECRYPT_MODE, data, key, iv)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /** [data] encrypted with the X.509 (DER) RSA public key [publicKey]. */
    @JvmStatic
    fun encryptRsa(data: ByteArray, publicKey: ByteArray): ByteArray {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }

    private fun aes(mode: Int, data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }
}
