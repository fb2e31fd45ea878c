/*
 * Helpers for request security: RSA encryption with a Base64 public key, a time key that stays the
 * same across each 100-second window, and a parameter signature computed by native code from the
 * sorted parameters and the active user's random key.
 */
package app.login;

import android.util.Base64;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.lib.application.BaseApplication;

import app.util7.UserInfoUtil;

import app.date.DateUtils2;

import com.fenvatia.utils.common.EnumDateFormatter;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;

import javax.crypto.Cipher;

public class CryptoUtil {
    public static final String RSA_ALGORITHM = "RSA";
    public static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * Decodes with Base64.DEFAULT, which accepts line breaks in the input; a null str throws
     * before decoding.
     */
    public static byte[] decodeBase64(String str) throws Exception {
        return Base64.decode(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
    /**
     * encryKey must be a Base64 X.509 public key; with PKCS#1 v1.5 padding the data may be at most
     * the key size in bytes minus 11, so 245 bytes for a 2048-bit key, or doFinal throws.
     */
    public static byte[] rsaEncrypt(String data, String encryKey) throws Exception {
        byte[] encodedKey = decodeBase64(encryKey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes() uses the platform default charset, unlike decodeBase64, which fixes UTF-8.
        byte[] bytes = data.getBytes();
        byte[] output = cipher.doFinal(bytes);
        return output;
    }
    // Current time in seconds, rounded down to a multiple of 100
    public static String currentTimeKey() {
        // The string passed to parse2 carries only up to minutes, so seconds and milliseconds are
        // dropped before the division.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeString = format.format(new Date());
        Date time = DateUtils2.parse2(timeString, EnumDateFormatter.DATE_TIME_MM_STR);
        // For a minute starting at 1,700,000,040,000 ms this gives 17,000,000 * 100 =
        // 1,700,000,000, and any minute start in the same 100-second window yields that same key.
        long timeKey = time.getTime() / 100000L * 100L;
        return "" + timeKey;
    }
    public static String signParams(HashMap map) {
        // Falls back to a fixed key when there is no active user or its random key is null; an
        // empty key is still used as is.
        String randomKey = "test";
        UserBase userBase = UserInfoUtil.getInstance().getActiveUser();
        if (userBase != null && userBase.getRandomKey() != null) {
            randomKey = userBase.getRandomKey();
        }
        // Copying into a TreeMap hands the native signer the parameters sorted by key.
        TreeMap treeMap = new TreeMap<>(map);
        String signValue = ClientConfigJNI.getSignValue(BaseApplication.mContext, treeMap, randomKey);
        return signValue;
    }
}
