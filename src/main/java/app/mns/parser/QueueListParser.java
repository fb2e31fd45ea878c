/*
 * Parses a queue listing reply into a PagingListResult of queue URLs plus the marker for the next
 * page. parseResponse reads the body and delegates to parseQueueList, which does the work on the
 * parsed document. Errors are printed and give null.
 */
package app.mns.parser;

import com.alibaba.sdk.android.mns.model.PagingListResult;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class QueueListParser extends QueueAttributeParser<PagingListResult<String>> {

    @Override
    public PagingListResult<String> parseResponse(Response response) throws Exception {
        try {
            String xml = response.body().string();

            InputSource is = new InputSource(new StringReader(xml));
            return parseQueueList(getDocumentBuilder().parse(is));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public PagingListResult<String> parseQueueList(Document doc) {
        // getElementsByTagName searches the whole document, so a Queue element at any depth
        // counts; Queue elements without a QueueURL are skipped.
        NodeList queueUrl = doc.getElementsByTagName("Queue");
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < queueUrl.getLength(); ++i) {
            Element element = (Element) queueUrl.item(i);
            String url = getElementText(element, "QueueURL", null);
            if (url != null) {
                result.add(url);
            }
        }

        // An empty URL list returns null, the same value a parse failure gives.
        if (result.size() > 0) {

            PagingListResult<String> pagingResult = new PagingListResult<String>();

            NodeList marker = doc.getElementsByTagName("NextMarker");
            // Only the first NextMarker is used; when there is none, the marker is left unset.
            if (marker.getLength() > 0) {
                pagingResult.setMarker(marker.item(0).getTextContent());
            }
            pagingResult.setResult(result);
            return pagingResult;
        }
        return null;
    }
}
