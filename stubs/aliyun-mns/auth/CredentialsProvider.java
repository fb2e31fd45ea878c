// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the access key a request is signed with.
package auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CredentialsProvider {
    private final String accessKeyId;
    private final String accessKeySecret;

    public CredentialsProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /** The Authorization header for the string to sign: "MNS id:base64(HMAC-SHA1(secret, content))". */
    public String sign(String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(accessKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] signature = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return "MNS " + accessKeyId + ":" + Base64.encodeToString(signature, Base64.NO_WRAP);
    }
}
