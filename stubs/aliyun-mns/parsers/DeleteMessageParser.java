// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the answer to deleting a message has no body.
package parsers;

import app.oss.client.ResponseParser;

import java.io.IOException;

import okhttp3.Response;
import results.DeleteMessageResult;

public class DeleteMessageParser implements ResponseParser<DeleteMessageResult> {
    @Override
    public DeleteMessageResult parse(Response response) throws IOException {
        response.close();
        return new DeleteMessageResult();
    }
}
