package com.dradafen.xgzh.xgzh.MyUtils.rsaUtils;

import com.dradafen.xgzh.xgzh.MyUtils.rsaUtils.binary.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption with a private key.
 */
public class RSAUtil {

    /**
     * Decrypts Base64 cipher text made with the matching public key (RSA, PKCS#1 v1.5 padding).
     * Text longer than one key block is decrypted block by block.
     *
     * @param data       Base64 of the cipher text
     * @param privateKey Base64 of the PKCS#8-encoded private key
     * @return the plain text as UTF-8
     * @throws Exception when the key or the data is not valid
     */
    public static String decryptByPrivateKey(String data, String privateKey) throws Exception {
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encrypted = Base64.decode(data);
        int blockSize = (key.getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
        }
        return new String(out.toByteArray(), "UTF-8");
    }
}
