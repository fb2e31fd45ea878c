// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the answer to deleting a queue has no body.
package parsers;

import app.oss.client.ResponseParser;

import java.io.IOException;

import okhttp3.Response;
import results.DeleteQueueResult;

public class DeleteQueueParser implements ResponseParser<DeleteQueueResult> {
    @Override
    public DeleteQueueResult parse(Response response) throws IOException {
        response.close();
        return new DeleteQueueResult();
    }
}
