/*
 * Encrypts bytes with an RSA public key given as Base64 text. parsePublicKey turns the text into
 * an X.509 public key, encrypt runs a one-shot cipher with it, and encryptToBase64 returns that
 * ciphertext as single-line Base64.
 */
package com.aw.musicvideo.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with PKCS#1 v1.5 padding through the platform's default provider. Every checked
 * failure is rethrown unchecked.
 */
public class RsaCipher {

    public static byte[] encrypt(byte[] input, String publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(publicKey));
            // PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11. For example,
            // a 2048-bit key accepts at most 245 bytes; longer input throws, and that is rethrown
            // unchecked.
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String encryptToBase64(byte[] input, String publicKey) {
        byte[] raw = encrypt(input, publicKey);
        // NO_WRAP keeps the Base64 output on one line.
        return new String(Base64.encode(raw, Base64.NO_WRAP));
    }

    public static PublicKey parsePublicKey(String pubKeyStr) {
        try {
            // The string must be bare Base64 of the DER key bytes, with no PEM header lines. A
            // null string throws here, and that too is rethrown unchecked.
            byte[] buffer = Base64.decode(pubKeyStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

            // generate public key
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(keySpec);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
