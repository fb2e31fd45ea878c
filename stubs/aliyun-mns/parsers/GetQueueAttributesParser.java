// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): reads a queue's attributes through the
// app's app.mns.parser.QueueAttributesParser.
package parsers;

import app.oss.client.ResponseParser;
import app.mns.parser.QueueAttributesParser;

import java.io.IOException;

import okhttp3.Response;
import results.GetQueueAttributesResult;

public class GetQueueAttributesParser implements ResponseParser<GetQueueAttributesResult> {
    @Override
    public GetQueueAttributesResult parse(Response response) throws IOException {
        try {
            GetQueueAttributesResult result = new GetQueueAttributesResult();
            result.queueMeta = new QueueAttributesParser().parseResponse(response);
            return result;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
