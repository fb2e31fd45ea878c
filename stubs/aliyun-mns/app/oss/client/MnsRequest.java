// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): one HTTP request to a queue or to its
// messages, as the app's copy app.oss.client.MnsAsyncClient builds it.
package app.oss.client;

import android.net.Uri;

import auth.CredentialsProvider;
import com.alibaba.sdk.android.common.HttpMethod;
import com.alibaba.sdk.android.mns.common.MNSConstants;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class MnsRequest {
    private boolean authorizationRequired = true;
    private URI endpoint;
    private HttpMethod method;
    private MNSConstants.MNSType mnsType;
    private String queueName;
    private String content;
    private CredentialsProvider credentialsProvider;
    private final Map<String, String> headers = new LinkedHashMap<>();
    /** Query parameters, sorted by name as the signature lists them. */
    private final Map<String, String> parameters = new TreeMap<>();

    public boolean isAuthorizationRequired() {
        return authorizationRequired;
    }

    public void setAuthorizationRequired(boolean authorizationRequired) {
        this.authorizationRequired = authorizationRequired;
    }

    public void setEndpoint(URI endpoint) {
        this.endpoint = endpoint;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setMnsType(MNSConstants.MNSType mnsType) {
        this.mnsType = mnsType;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    /** The path and query: /queues[/name][/messages][?a=b&...]. */
    public String getResource() {
        StringBuilder path = new StringBuilder("/queues");
        if (queueName != null && !queueName.isEmpty()) {
            path.append('/').append(Uri.encode(queueName));
        }
        if (mnsType == MNSConstants.MNSType.MESSAGE) {
            path.append("/messages");
        }
        String separator = "?";
        for (Map.Entry<String, String> p : parameters.entrySet()) {
            path.append(separator).append(Uri.encode(p.getKey())).append('=').append(Uri.encode(p.getValue()));
            separator = "&";
        }
        return path.toString();
    }

    /** The endpoint's scheme and host with the resource. */
    public String getUrl() {
        String base = endpoint.toString();
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + getResource();
    }
}
