package com.valteto.mobile.hfc.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the app sends to the lender's payment, profile and top-up services
 * (AES/CBC with the key shared with those services, Base64 text) and decrypts the ones they send
 * back. The key comes from the setting hfc.payload.key.
 */
public class PaymentEncryption {

    private static byte[] key() {
        String key = System.getProperty("hfc.payload.key", "ValtetoPayloadK1");
        byte[] bytes = new byte[16];
        byte[] given = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, bytes, 0, Math.min(given.length, 16));
        return bytes;
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        byte[] key = key();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    /** value encrypted, as Base64 text; "" for null or when encryption fails. */
    public static String encryptToBase64(String value) {
        if (value == null) return "";
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    public static String encrypt(String value) {
        return encryptToBase64(value);
    }

    /** Base64 text decrypted; the text itself when it is not an encrypted value. */
    public static String decrypt(String value) {
        if (value == null || value.isEmpty()) return value;
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return value;
        }
    }
}
