// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): reads a queue list through the app's
// app.mns.parser.QueueListParser.
package parsers;

import app.oss.client.ResponseParser;
import app.mns.parser.QueueListParser;
import com.alibaba.sdk.android.mns.model.PagingListResult;

import java.io.IOException;

import okhttp3.Response;
import results.ListQueuesResult;

public class ListQueuesParser implements ResponseParser<ListQueuesResult> {
    @Override
    public ListQueuesResult parse(Response response) throws IOException {
        try {
            PagingListResult<String> list = new QueueListParser().parseResponse(response);
            ListQueuesResult result = new ListQueuesResult();
            result.queueLists = list.getResult();
            result.nextMarker = list.getMarker();
            return result;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
