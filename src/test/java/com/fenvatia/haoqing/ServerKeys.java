package com.fenvatia.haoqing;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The server's RSA key pair (1024 bits). Its public half is given out as the server gives it (the pubKey of
 * AccountHttpService.getRandomkey: X.509, Base64), and the program encrypts passwords with it.
 */
public final class ServerKeys {

    private static KeyPair pair;

    private static synchronized KeyPair pair() throws Exception {
        if (pair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            pair = generator.generateKeyPair();
        }
        return pair;
    }

    public static String publicKey() throws Exception {
        return Base64.getEncoder().encodeToString(pair().getPublic().getEncoded());
    }

    /** What the server reads from a field the program sent encrypted (RSA, then Base64). */
    public static String decrypt(String field) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair().getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(field)), StandardCharsets.UTF_8);
    }
}
