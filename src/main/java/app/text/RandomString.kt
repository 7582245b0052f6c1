package app.text

import java.security.SecureRandom

private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
private val random = SecureRandom()

/** [length] random letters and digits from a secure source (the key and IV of the request encryption). */
fun randomString(length: Int): String =
    buildString(length) { repeat(length) { append(ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)]) } }
