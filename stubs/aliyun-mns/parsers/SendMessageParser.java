// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): reads the sent message's id and body digest
// through the app's app.mns.parser.MessageResponseParser.
package parsers;

import app.oss.client.ResponseParser;
import app.mns.parser.MessageResponseParser;

import java.io.IOException;

import okhttp3.Response;
import results.SendMessageResult;

public class SendMessageParser implements ResponseParser<SendMessageResult> {
    @Override
    public SendMessageResult parse(Response response) throws IOException {
        try {
            SendMessageResult result = new SendMessageResult();
            result.message = new MessageResponseParser().parseResponse(response);
            return result;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
