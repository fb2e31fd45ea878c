/*
 * Builds an OSS federation token for the GPS bucket from a blocking Retrofit call, made with the
 * app's version code. The returned text is decrypted when the loader was built with encrypted,
 * parsed as OssCredentialData, and checked for its three credential fields. Every Exception thrown
 * on the way reaches the SDK as a ClientException. Because the call uses execute(),
 * getFederationToken blocks the thread that calls it.
 */
package oss.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.appImage.oss.OssCredentialData;
import com.fenvatia.haoqing.logic.appImage.oss.OssNetService;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;

import app.date.AesCipher;
import app.date.StringUtil;
import appcontext.AppContextHolder;
import device.AndroidUtils;

/**
 * STS credentials for the GPS bucket, fetched synchronously from the server when the SDK needs a
 * new token (the SDK caches a token until it expires). With encrypted, the server's answer is
 * AES-encrypted with the service GPS key and is decrypted first.
 */
public class GpsOssCredentialLoader extends OSSFederationCredentialProvider {
    private final boolean encrypted;

    public GpsOssCredentialLoader(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        Context context = AppContextHolder.getApplication();
        try {
            HttpResponse<String> response = new OssCredentialModel()
                    .getRetrofitService(OssNetService.class)
                    .getGpsOss(AndroidUtils.getVersionCode(context))
                    .execute()
                    .body();
            // A null body gives null text, which skips decryption and parsing and ends in the "no
            // gps oss credentials" exception.
            String text = response == null ? null : response.getData();
            // Only text with a value is decrypted, so a blank answer is never passed to the
            // cipher.
            if (encrypted && StringUtil.hasValue(text)) {
                text = AesCipher.decrypt(context, ClientConfigJNI.getServiceGpsEncryptKey(context), text);
            }
            OssCredentialData data = StringUtil.hasValue(text) ? FDJsonUtil.getBean(text, OssCredentialData.class) : null;
            // The key id, secret and security token must all have a value; the expiration is not
            // checked and is passed on as it came.
            if (data == null || !StringUtil.hasValue(data.getAccessKeyId())
                    || !StringUtil.hasValue(data.getAccessKeySecret())
                    || !StringUtil.hasValue(data.getSecurityToken())) {
                throw new ClientException("no gps oss credentials");
            }
            return new OSSFederationToken(data.getAccessKeyId(), data.getAccessKeySecret(),
                    data.getSecurityToken(), data.getExpiration());
        } catch (ClientException e) {
            // Rethrown unchanged so the generic catch below does not wrap it a second time.
            throw e;
        } catch (Exception e) {
            // Network, decryption and parsing failures become ClientException, the only checked
            // type the method declares.
            throw new ClientException(e);
        }
    }
}
