/*
 * Acts as a Retrofit request-body converter that sends each value as an encrypted JSON envelope.
 * convert writes the value to JSON with the supplied TypeAdapter. It encrypts those bytes with an
 * AES cipher built from secretKey and a fresh random seed. The ciphertext and seed are wrapped in
 * an EncryptPayload, and that payload is serialized as the application/json body.
 */
package `in`.pelravex.common.network.converters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.ByteString
import retrofit2.Converter
import app.crypto.AesCipher
import lib.core.crypto.model.EncryptPayload
import java.io.IOException
import java.io.OutputStreamWriter
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets.UTF_8

class EncryptedJsonConverter<T : Any?> internal constructor(
    secretKey: String,
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody?> {
        /**
         * Key bytes come from secretKey in the platform default charset, and the cipher is reused
         * for every convert call.
         */
        private val encryptor: AesCipher = AesCipher(SecretKeySpec(secretKey.toByteArray(), "AES"));

        // Serializes the value to JSON, encrypts it and sends it wrapped in an EncryptPayload
        @Throws(IOException::class)
        override fun convert(value: T): RequestBody {
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
            val jsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
            // Closing flushes the writer into the buffer; reading the bytes before this could miss
            // JSON still held by the writer.
            jsonWriter.close()
            val data = buffer.readByteArray()
            if (loggingEnabled) {
                val jsonString = "Json String: " + String(data, UTF_8)
            }
            // A new seed is made on each call; it feeds encrypt and also travels in the payload
            // beside the ciphertext.
            val clientSeed = encryptor.generateRandomString()
            val apiData = encryptor.encrypt(data, clientSeed)
            val payload = EncryptPayload(
                "0",
                apiData,
                clientSeed
            )
            // A derived Gson with HTML escaping off writes characters such as '=' or '<' in the
            // payload strings literally instead of as unicode escapes.
            val finalRequestData = gson.newBuilder()
                .disableHtmlEscaping()
                .create().toJson(payload)
            return RequestBody.create(
                JSON_MEDIA_TYPE,
                ByteString.of(finalRequestData.toByteArray(UTF_8), 0, finalRequestData.length)
            )
        }

    companion object {
        private val TAG: String? = EncryptedJsonConverter::class.java.simpleName
        private const val loggingEnabled = false;
        private val JSON_MEDIA_TYPE: MediaType? = MediaType.get("application/json; charset=UTF-8");
    }
}
