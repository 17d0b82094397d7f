/*
 * Wraps one AES key for CBC-mode work in which IVs and ciphertexts travel as Base64 strings.
 * decrypt decodes both inputs, picks zero-byte or PKCS5 padding by flag, and turns the plaintext
 * bytes into a String. encrypt always uses PKCS5 and passes its output to CommonUtil's encoder.
 */
package app.crypto

import android.util.Base64
import `in`.pelravex.common.utils.CommonUtil
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class AesCipher(private val key: SecretKeySpec) {

    /**
     * SecureRandom is adapted to Kotlin's Random so that nextInt(from, until) can be used; the
     * upper bound 123 is exclusive.
     */
    private val random = SecureRandom().asKotlinRandom()

    // 16 random characters in the range '0'..'z', Base64-encoded
    fun generateRandomString(): String {
        val randomString = (1..16)
            .map { random.nextInt(48, 123) }
            .map { it.toChar() }
            .joinToString("")
        return CommonUtil.getBase64Encode(randomString)
    }

    fun decrypt(cipherText: String, iv: String, zeroBytePadding: Boolean): String {
        val cipher = Cipher.getInstance(
            if (zeroBytePadding) "AES/CBC/ZeroBytePadding" else "AES/CBC/PKCS5Padding"
        )
        // The IV must decode to 16 bytes, the AES block size, or cipher.init throws.
        val ips = IvParameterSpec(decodeBase64(iv))
        cipher.init(Cipher.DECRYPT_MODE, key, ips)
        val plainText = cipher.doFinal(decodeBase64(cipherText))
        // String(ByteArray) uses the platform default charset, which is UTF-8 on Android.
        return String(plainText)
    }

    fun encrypt(cipherText: ByteArray, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val ips = IvParameterSpec(decodeBase64(iv))
        cipher.init(Cipher.ENCRYPT_MODE, key, ips)
        val encryptedBytes = cipher.doFinal(cipherText)
        return CommonUtil.getBase64Encode(encryptedBytes)
    }

    private fun decodeBase64(str: String): ByteArray {
        // With Base64.DEFAULT, line breaks in the input are accepted, and malformed input throws
        // IllegalArgumentException.
        return Base64.decode(str.toByteArray(), Base64.DEFAULT)
    }
}
