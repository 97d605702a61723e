package com.tordarix.tense_hindi.cryptography;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the stored chapter: Base64 text of AES/CBC/PKCS5Padding under a key and IV that are kept
 * as UTF-8 text.
 */
public class AESEnDecryption {

    public static String decryptStrAndFromBase64(String iv, String key, String base64Text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] plain = cipher.doFinal(Base64.decode(base64Text, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
