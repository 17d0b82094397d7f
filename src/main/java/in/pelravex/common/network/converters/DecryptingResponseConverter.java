package in.pelravex.common.network.converters;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;

import javax.crypto.spec.SecretKeySpec;

import app.crypto.AesCipher;

import lib.core.crypto.model.EncryptPayload;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Parses the body as an EncryptPayload, decrypts its ciphertext with its IV, then reads the
 * plaintext as JSON of type T.
 */
public final class DecryptingResponseConverter<T> implements Converter<ResponseBody, T> {
    private static final boolean DEBUG = false;

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final boolean sameKey;
    private final AesCipher cipher;

    public DecryptingResponseConverter(String secretKey, Gson gson, TypeAdapter<T> adapter,
                                       boolean sameKey) {
        this.gson = gson;
        this.adapter = adapter;
        this.sameKey = sameKey;
        Charset charset = Charsets.UTF_8;
        // Key bytes are the UTF-8 bytes of secretKey. Under the AES standard their length must be 16, 24
        // or 32 bytes.
        byte[] bytes = secretKey.getBytes(charset);
        SecretKeySpec key = new SecretKeySpec(bytes, "AES");
        this.cipher = new AesCipher(key);
    }

    private StringReader toReader(String body) {
        return new StringReader(body);
    }

    /**
     * Returns n hyphens, e.g. n = 3 gives "---". For n of 0 or less it returns "".
     */
    private String makePadding(int n) {
        String result = "";
        for (int i = 0; i < n; i++)
            result += "-";
        return result;
    }

    private String decrypt(EncryptPayload encryptPayload) {
        return cipher.decrypt(encryptPayload.getCiphertext(),
                encryptPayload.getIv(), sameKey);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the whole body, so everything below works on the decrypted string
        // rather than the stream.
        EncryptPayload encryptResponse = gson.fromJson(value.string(),
                EncryptPayload.class);
        String response = decrypt(encryptResponse);
        String paddingLength = encryptResponse.getPaddingLength();
        // padLen stays 0 when the payload has no padding length or toIntOrNull returns null for it.
        int padLen = 0;
        if (paddingLength != null) {
            Integer k = StringsKt.toIntOrNull(paddingLength);
            if (k != null) {
                padLen = k.intValue();
            }
        }
        // Only a positive length cuts the plaintext before the last run of that many hyphens; zero
        // or negative leaves the plaintext as decrypted.
        if (padLen > 0) {
            response = StringsKt.substringBeforeLast(response, makePadding(padLen), response);
        }
        if (DEBUG) {
            String debugMessage = "Correct Response: " + response;
        }
        JsonReader jsonReader = gson.newJsonReader(toReader(response));
        // The response body is closed whether or not reading succeeds
        try (ResponseBody responseBody = value) {
            T result = adapter.read(jsonReader);
            // Trailing content after one JSON value fails the call instead of being silently
            // ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        }
    }
}
