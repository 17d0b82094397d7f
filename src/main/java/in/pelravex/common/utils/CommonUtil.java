/*
 * Static helpers for the hashing, Base64 and gzip steps around network calls. getHash chains
 * getMd5Hash and get256Encoded over the stored access token and appends the salt at each stage.
 * Hash failures come back as null, not as exceptions. The two gzip overloads compress either a
 * streamed OkHttp body or an in-memory array.
 */
package in.pelravex.common.utils;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Keep;

import in.pelravex.common.pref.AccountPref;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Keep
public final class CommonUtil {

    /**
     * Masks a signed byte to 0..255 before hex conversion; without the mask, byte -1 would print
     * as ffffffff instead of ff.
     */
    private static final int HEX_255 = 0xFF;

    private static final String TAG = CommonUtil.class.getSimpleName();

    private static final boolean DBG = false;

    /**
     * Appended in both stages of getHash, so changing it changes every hash that method returns.
     */
    private static final String saltString = "SALT_PLACEHOLDER";

    private CommonUtil() {
        //no-op
    }

    /**
     * Takes SHA-256 of the UTF-8 bytes and Base64-encodes it without line breaks, so the 32-byte
     * digest becomes 44 characters. Returns null if the algorithm or charset lookup fails.
     */
    public static String get256Encoded(String input) {

        String res = null;

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(input.getBytes("UTF-8"));

            // Will be Base64 encoded!!
            res = CommonUtil.getBase64Encode(hash);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // falls through and returns null
        }
        return res;
    }

    /**
     * Malformed input makes Base64.decode throw IllegalArgumentException. Decoded bytes are read
     * as UTF-8.
     */
    public static String getBase64Decode(String data) {
        return new String(Base64.decode(data, Base64.NO_WRAP), Charset.forName("UTF-8"));
    }

    public static String getBase64Encode(String data) {
        return getBase64Encode(data.getBytes(Charset.forName("UTF-8")));
    }

    public static String getBase64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The result is SHA-256 of (MD5 hex of token plus salt) plus salt, Base64-encoded. A null
     * token or a null MD5 result is concatenated as the text null.
     */
    public static String getHash(Context context) {
        return get256Encoded(
                getMd5Hash(
                        new AccountPref(context)
                                .getAccessToken()
                                + saltString)
                        + saltString
        );
    }

    /**
     * Returns the later time only when timeEarlier is zero or more; a negative timeEarlier comes
     * back unchanged. For example, (100, 50) gives 100 and (100, -1) gives -1.
     */
    public static long getMaxTime(long timeNow, long timeEarlier) {
        if (timeEarlier > -1)
            return Math.max(timeNow, timeEarlier);
        else
            return timeEarlier;
    }

    /**
     * Returns 32 lower-case hex characters, two per digest byte, or null if MD5 is unavailable.
     */
    public static String getMd5Hash(String message) {
        try {

            String digest = null;

            // finding MD5 hash in MessageDigest using getInstance method
            MessageDigest md = MessageDigest.getInstance("MD5");

            // converting input string into byte[]
            md.update(message.getBytes(Charset.forName("UTF-8")));

            // getting digested byte[]
            byte[] bytes = md.digest();

            // converting digested byte[] into hex string
            StringBuilder builder = new StringBuilder();

            // Loop through all bytes
            for (byte b : bytes) {
                // convert byte to hex
                StringBuilder str = new StringBuilder(Integer.toHexString(b & HEX_255));

                // if Hexadecimal value is less than 2 digit, put 0 as padding
                while (str.length() < 2) {
                    // Byte 0x0A gives "a" from toHexString, which is padded here to "0a".
                    str.insert(0, "0");
                }

                builder.append(str);
            }
            // Getting whole Hexadecimal value as string
            digest = builder.toString();

            return digest;

        } catch (NoSuchAlgorithmException e) {
            // falls through and returns null
        }
        return null;
    }

    public static RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // A length of -1 marks the size as unknown, so OkHttp sends the body chunked.
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing writes the gzip trailer; without it the stream arrives truncated.
                gzipSink.close();
            }
        };
    }

    /**
     * If writing fails, the bytes already in the output stream are still returned.
     */
    public static byte[] gzip(byte[] body) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        GZIPOutputStream gzipStream = null;
        try {
            gzipStream = new GZIPOutputStream(os);
            gzipStream.write(body);
        } catch (IOException e) {
            // ignored, whatever was written is returned
        } finally {
            if (null != gzipStream) {
                try {
                    // close writes the gzip trailer, so it must finish before toByteArray reads
                    // the output.
                    gzipStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        return os.toByteArray();
    }

}
