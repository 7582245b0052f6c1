package app.pricing.util

import android.util.Base64InputStream
import java.io.FileOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

public object AesStreamDecryptor {
  /**
   * Decrypts AES/CBC with PKCS5 padding from the Base64 stream into the file. Errors are
   * printed and rethrown; on an error the output may be partial or empty.
   */
  public fun decryptStream(
    inputStream: Base64InputStream,
    outputStream: FileOutputStream,
    aesKey: ByteArray,
    iv: ByteArray
  ): Unit {
    try {
      val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
      val keySpec: SecretKeySpec = SecretKeySpec(aesKey, "AES")
      val ivSpec: IvParameterSpec = IvParameterSpec(iv)
      // 2 = Cipher.DECRYPT_MODE
      cipher.init(2, keySpec, ivSpec)
      // Reads in 8192-byte chunks; a full chunk is passed whole, a short read only up to
      // bytesRead.
      val buffer: ByteArray = ByteArray(8192)
      var bytesRead: Int
      var decrypted: ByteArray?
      while (inputStream.read(buffer).also { bytesRead = it } != -1) {
        if(bytesRead == 8192) {
          decrypted = cipher.update(buffer)
        } else {
          decrypted = cipher.update(buffer, 0, bytesRead)
        }
        
        // update may return null while it holds back bytes for the next block.
        if (decrypted != null) {
          outputStream.write(decrypted)
        }
      }
      // doFinal strips the padding and emits the last block; a wrong key or truncated input fails
      // here.
      decrypted = cipher.doFinal()
      if(decrypted!!.isNotEmpty()) {
        outputStream.write(decrypted)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      throw e
    }
  }
}
