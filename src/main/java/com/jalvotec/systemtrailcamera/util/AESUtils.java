package com.jalvotec.systemtrailcamera.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the camera's NFC tag data (NfcUtils.formNfcData): the tag holds its record encrypted
 * block by block with a 16-byte key; the caller looks for the record's '{' in what comes back, so
 * no padding is taken off. Gives null when the data cannot be decrypted.
 */
public class AESUtils {

    public byte[] decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
