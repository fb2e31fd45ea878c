// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): reads the message's new receipt handle and visibility time
// through the app's app.mns.parser.ChangeVisibilityParser.
package parsers;

import app.oss.client.ResponseParser;
import app.mns.parser.ChangeVisibilityParser;

import java.io.IOException;

import okhttp3.Response;
import results.ChangeMessageVisibilityResult;

public class ChangeMessageVisibilityParser implements ResponseParser<ChangeMessageVisibilityResult> {
    @Override
    public ChangeMessageVisibilityResult parse(Response response) throws IOException {
        try {
            ChangeMessageVisibilityResult result = new ChangeMessageVisibilityResult();
            result.message = new ChangeVisibilityParser().parseResponse(response);
            return result;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
