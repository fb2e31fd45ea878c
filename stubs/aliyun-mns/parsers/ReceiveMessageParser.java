// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): reads the message received
// through the app's app.mns.parser.MessageResponseParser.
package parsers;

import app.oss.client.ResponseParser;
import app.mns.parser.MessageResponseParser;

import java.io.IOException;

import okhttp3.Response;
import results.ReceiveMessageResult;

public class ReceiveMessageParser implements ResponseParser<ReceiveMessageResult> {
    @Override
    public ReceiveMessageResult parse(Response response) throws IOException {
        try {
            ReceiveMessageResult result = new ReceiveMessageResult();
            result.message = new MessageResponseParser().parseResponse(response);
            return result;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
