/*
 * Reads an HTTP response body as text with a fallback, and hashes strings as UTF-8 into SHA-256
 * Base64 or MD5 hex. The exceptions caught here become the fallback message or null instead of
 * reaching the caller.
 */
package `in`.pelravex.personalfinancemanager.core.utils

import android.util.Base64

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import okhttp3.ResponseBody

object Hashing {
    private val debug = false

    fun bodyOrDefault(body: ResponseBody?, message: String): String {
        var res: String? = null
        try {
            // string() consumes the body, so it can be read only once. Both IO errors and running
            // out of memory fall through to the fallback.
            if (body != null) res = body.string()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        // An empty body counts as missing, so an empty string also returns message.
        if (!res.isNullOrEmpty()) return res
        return message
    }


    fun sha256(base: String): String? {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(base.toByteArray(Charset.forName("UTF-8")))
            // The 32 digest bytes become a 44-character Base64 string with no line breaks.
            return Base64.encodeToString(hash, Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            // debug is false, so this message is never built.
            if (debug) {
                val error = "No Such Algorithm: " + e.message
            }
            return null
        } catch (e: UnsupportedEncodingException) {
            if (debug) {
                val error = "Un Supported Encoding Exception: " + e.message
            }
            return null
        }
    }

    fun md5(s: String): String? {
        try {
            // Create MD5 Hash
            val digest = java.security.MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray(Charset.forName("UTF-8")))
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking undoes sign extension: byte -1 gives ff, and byte 10 gives a, which the
                // loop below pads to 0a. Every digest therefore yields 32 lowercase hex
                // characters.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            if (debug) {
                val error = "No Such Algorithm: " + e.message
            }
            return null
        }

    }
}
