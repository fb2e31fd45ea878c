/*
 * Turns an error reply into a ServiceException that is returned, not thrown. The status code and
 * the x-mns-request-id header are read first. If the body parses as XML with an Error root, Code,
 * Message, RequestId and HostId come from the body, with empty strings for missing tags. Otherwise
 * those fields stay null, except the header request id, and the raw body is kept if it could be
 * read.
 */
package app.mns.parser;

import com.alibaba.sdk.android.common.ServiceException;

import java.io.StringReader;

import okhttp3.Response;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class ErrorResponseParser extends XmlResponseParser<ServiceException> {

    @Override
    public ServiceException parseResponse(Response response) throws Exception {

        int statusCode = response.code();
        String requestId = response.header("x-mns-request-id");

        // Parse the response, initialize a ServiceException and return it
        String errorCode = null;
        String errorMessage = null;
        String errorHostId = null;
        String rawContent = null;
        try {
            rawContent = response.body().string();
            Element root = getDocumentBuilder().parse(new InputSource(
                    new StringReader(rawContent))).getDocumentElement();
            if (root != null && root.getNodeName().equals("Error")) {
                errorCode = getElementText(root, "Code", "");
                errorMessage = getElementText(root, "Message", "");
                // The body RequestId replaces the header value, and it becomes empty when the tag
                // is absent.
                requestId = getElementText(root, "RequestId", "");
                errorHostId = getElementText(root, "HostId", "");
                return new ServiceException(statusCode, errorMessage, errorCode, requestId, errorHostId, rawContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ServiceException(statusCode, errorMessage, errorCode, requestId, errorHostId, rawContent);
    }
}
