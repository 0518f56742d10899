/*
 * Encrypts short text with a fixed RSA public key and returns the ciphertext in Base64 without
 * line breaks. The two named encoders only pick which value to encrypt and pass it to encode.
 */
package com.jalvotec.systemtrailcamera.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts what the app sends in secret (passwords, amounts) with the server's RSA public key;
 * only the server, which holds the private key, reads it. (The key pair here is the one of the
 * cloud-server stand-in, stubs/server/rsa-private-key.txt.)
 */
public class RSAUtil {

    /**
     * Base64 of an X.509 SubjectPublicKeyInfo structure, decoded on every call to encode.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCtmbDzjjlMjYuxMOBtm1SPMpEaEwZVotIImDJsX0apxb0l9VjRUEtSh80DxP6J+puj4rGxKL5TJRF+617bWLdD5nHJy18yD69JZo+dAvRdDbtYgRX1lUxmBsgZjx7b3LWHYJUQ8AlZrd8N7qu/oXXo4RLKgZpVzPDuUWgqYJR5NQIDAQAB";

    /** The text encrypted with RSA (PKCS#1 padding), in Base64; "" when it cannot be encrypted. */
    public static String encode(String text) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            // PKCS#1 v1.5 padding is random, so the same text gives a different result on each
            // call. The plaintext may be at most the key's modulus length in bytes minus 11;
            // longer text throws and ends in "".
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // The empty string is the only sign of failure, a null text included.
            return "";
        }
    }

    /** The content of a camera's share QR code: its serial, encrypted for the server, which reads it back in deviceShare/scanCode. */
    public static String encodeShareCameraCode(String serial) {
        return encode(serial);
    }

    /** The code of a camera read from its NFC tag: the camera's IMEI, encrypted for the server, which reads it back in device/verifyBinding and bindDevice. */
    public static String encodeNfcData(com.jalvotec.systemtrailcamera.mvvm.data.model.bean.NfcBean nfcBean) {
        return encode(nfcBean.getImei());
    }
}
