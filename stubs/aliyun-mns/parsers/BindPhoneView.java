// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): reads the answer to creating a queue or
// setting its attributes (no body; a created queue's location in the Location header), under the name the
// app's copy app.oss.client.MnsAsyncClient gives it.
package parsers;

import app.oss.client.ResponseParser;

import java.io.IOException;

import okhttp3.Response;
import results.CreateQueueResult;

public class BindPhoneView implements ResponseParser<CreateQueueResult> {
    @Override
    public CreateQueueResult parse(Response response) throws IOException {
        CreateQueueResult result = new CreateQueueResult();
        result.queueLocation = response.header("Location");
        response.close();
        return result;
    }
}
