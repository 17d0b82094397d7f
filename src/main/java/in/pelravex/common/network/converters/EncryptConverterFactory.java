package in.pelravex.common.network.converters;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that encrypts request bodies with encryptKey and decrypts responses with
 * decryptKey. The one-key constructors use the same key for both.
 */
@Keep
public class EncryptConverterFactory extends Converter.Factory {
    private static final String TAG = "EncryptConverterFactory";
    private static final Boolean DEBUG = Boolean.FALSE;

    private final Gson gson;
    private final String encryptKey;
    private final String decryptKey;

    private EncryptConverterFactory(Gson gson, String secretKey) {
        this.gson = gson;
        this.encryptKey = secretKey;
        this.decryptKey = secretKey;
    }

    private EncryptConverterFactory(Gson gson, String encryptKey, String decryptKey) {
        this.gson = gson;
        this.encryptKey = encryptKey;
        this.decryptKey = decryptKey;
    }

    public static EncryptConverterFactory create(Gson gson, String secretKey) {
        return new EncryptConverterFactory(gson, secretKey);
    }

    public static EncryptConverterFactory create(Gson gson, String encryptKey, String decryptKey) {
        return new EncryptConverterFactory(gson, encryptKey, decryptKey);
    }

    /**
     * Uses a plain Gson, so the SkipExclusionStrategy set up by RetrofitProvider does not apply
     * here.
     */
    public static EncryptConverterFactory create(String secretKey) {
        return create(new Gson(), secretKey);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        if (DEBUG) {
            String typeName = "Type Name: " + type.toString();
        }
        // Requests only ever see encryptKey; decryptKey is used on the response side alone.
        return new EncryptedJsonConverter<>(encryptKey, gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        if (DEBUG) {
            String typeName = "Type Name: " + type.toString();
        }
        // encryptKey must be non-null here, or equals throws a NullPointerException. The flag is
        // true for the one-key constructors.
        boolean sameKey = encryptKey.equals(decryptKey);
        return new DecryptingResponseConverter<>(decryptKey, gson, adapter, sameKey);
    }
}
