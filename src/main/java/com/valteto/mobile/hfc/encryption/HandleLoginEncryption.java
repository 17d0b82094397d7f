package com.valteto.mobile.hfc.encryption;

import android.content.Context;
import android.util.Base64;

import com.valteto.mobile.hfc.models.HandleLoginData;
import com.valteto.mobile.hfc.utils.DeviceFunctions;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the sign-in credentials on the device under the mPIN: each field is encrypted with
 * AES-GCM under a key derived from the mPIN (PBKDF2, a fresh salt per field). Decrypting with
 * another mPIN fails, so the stored check value tells whether an mPIN is right.
 * The callers name the same two operations differently: validate / decryptDataField / verifyMpin /
 * decryptMpin
 * give the check value, decrypt / decryptLoginData / decryptCredentials give the credentials.
 */
public class HandleLoginEncryption {
    private static final int SALT_BYTES = 16;
    private static final int IV_BYTES = 12;
    private static final int ITERATIONS = 10000;
    private final SecureRandom random = new SecureRandom();

    /** Encrypts userId, password and the check value (sessionToken) with data.pin. */
    public HandleLoginData encryptLoginData(HandleLoginData data) throws GeneralSecurityException {
        return new HandleLoginData(null, encrypt(data.pin, data.userId), encrypt(data.pin, data.password),
                encrypt(data.pin, data.sessionToken));
    }

    /** The check value decrypted with data.pin; throws when the mPIN is wrong. */
    public String decryptDataField(HandleLoginData data) throws GeneralSecurityException {
        return decrypt(data.pin, data.sessionToken);
    }

    public String validate(HandleLoginData data) throws GeneralSecurityException {
        return decryptDataField(data);
    }

    public String verifyMpin(HandleLoginData data) throws GeneralSecurityException {
        return decryptDataField(data);
    }

    public String decryptMpin(HandleLoginData data) throws GeneralSecurityException {
        return decryptDataField(data);
    }

    /** userId and password decrypted with data.pin. */
    public HandleLoginData decryptLoginData(HandleLoginData data) throws GeneralSecurityException {
        return new HandleLoginData(data.pin, decrypt(data.pin, data.userId), decrypt(data.pin, data.password), null);
    }

    public HandleLoginData decrypt(HandleLoginData data) throws GeneralSecurityException {
        return decryptLoginData(data);
    }

    public HandleLoginData decryptCredentials(HandleLoginData data) throws GeneralSecurityException {
        return decryptLoginData(data);
    }

    /** The device id, hashed (SHA-256, hex): the password the server keeps for this device. */
    public String getHashedDeviceId(Context context) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(DeviceFunctions.getDeviceId(context).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String pin, String value) throws GeneralSecurityException {
        byte[] salt = new byte[SALT_BYTES];
        byte[] iv = new byte[IV_BYTES];
        random.nextBytes(salt);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(pin, salt), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(salt.length + iv.length + sealed.length)
                .put(salt).put(iv).put(sealed).array(), Base64.NO_WRAP);
    }

    private String decrypt(String pin, String stored) throws GeneralSecurityException {
        if (pin == null || stored == null || stored.isEmpty()) throw new GeneralSecurityException("nothing stored");
        byte[] all = Base64.decode(stored, Base64.NO_WRAP);
        if (all.length <= SALT_BYTES + IV_BYTES) throw new GeneralSecurityException("stored value too short");
        ByteBuffer buffer = ByteBuffer.wrap(all);
        byte[] salt = new byte[SALT_BYTES];
        byte[] iv = new byte[IV_BYTES];
        byte[] sealed = new byte[all.length - SALT_BYTES - IV_BYTES];
        buffer.get(salt).get(iv).get(sealed);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(pin, salt), new GCMParameterSpec(128, iv));
        return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String pin, byte[] salt) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(pin.toCharArray(), salt, ITERATIONS, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "AES");
    }
}
