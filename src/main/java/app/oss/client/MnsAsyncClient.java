/*
 * Builds and submits asynchronous requests to a message queue service endpoint. Each operation
 * fills an MnsRequest with an HTTP method, queue name, resource type, parameters and, for create,
 * set-attributes and send, an XML body. It then adds default headers and credentials and wraps the
 * shared HTTP client and the caller's record in a CancellableCall with an optional callback. That
 * call is paired with a response parser in an MnsRequestTask and submitted to a static five-thread
 * pool, and the caller gets back an AsyncTaskHandle. The OkHttp client is built once in the main
 * constructor. Operations with an XML body return null when building it fails, and in that case
 * nothing is submitted.
 */
package app.oss.client;

import android.content.Context;

import app.mns.xml.MessageXmlBuilder;
import app.mns.xml.QueueXmlBuilder;
import auth.CredentialsProvider;
import com.alibaba.sdk.android.common.HttpMethod;
import com.alibaba.sdk.android.mns.common.MNSConstants;
import config.ClientConfiguration;
import parsers.BindPhoneView;
import parsers.ChangeMessageVisibilityParser;
import parsers.DeleteMessageParser;
import parsers.DeleteQueueParser;
import parsers.GetQueueAttributesParser;
import parsers.ListQueuesParser;
import parsers.PeekMessageParser;
import parsers.ReceiveMessageParser;
import parsers.SendMessageParser;
import app.data.record.ContentRecord;
import app.data.record.NamedDetailRecord;
import app.data.record.NoteRecord;
import app.data.record.PairRecord;
import app.data.record.ProfileRecord;
import app.data.record.StatusRecord;
import app.data.record.SummaryRecord;
import app.data.record.TextRecord;
import app.data.record.TitledDetailRecord;
import app.data.record.TripleRecord;
import results.ChangeMessageVisibilityResult;
import results.CreateQueueResult;
import results.DeleteMessageResult;
import results.DeleteQueueResult;
import results.GetQueueAttributesResult;
import results.ListQueuesResult;
import results.PeekMessageResult;
import results.ReceiveMessageResult;
import results.SendMessageResult;
import results.SetQueueAttributesResult;
import tasks.CancellableCall;
import tasks.MnsRequestTask;
import oss.OssRequestCallback;
import util.DateUtil;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class MnsAsyncClient {
    /**
     * Static, so every client instance shares these five threads; a sixth concurrent task waits in
     * the pool's queue.
     */
    public static ExecutorService EXECUTOR = Executors.newFixedThreadPool(5);
    /**
     * Volatile because the hostname verifier reads it on OkHttp threads, not only on the thread
     * that set it.
     */
    public volatile URI endpoint;
    public CredentialsProvider credentialsProvider;
    public Context context;
    public ClientConfiguration clientConfiguration;
    public OkHttpClient httpClient;
    /**
     * Stays 2 when no configuration is given; otherwise replaced by the configuration's
     * error-retry count.
     */
    public int maxRetries = 2;


    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public MnsAsyncClient(Context context, URI endpoint, CredentialsProvider credentialsProvider, ClientConfiguration conf) {
        this.context = context;
        this.endpoint = endpoint;
        this.credentialsProvider = credentialsProvider;
        this.clientConfiguration = conf;

        // Redirects, OkHttp's own connection retry and response caching are all turned off for
        // this client.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .retryOnConnectionFailure(false)
                .cache(null).hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Checks the certificate against the configured endpoint's host using the
                        // platform default verifier, whatever host name OkHttp passes in.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(endpoint.getHost(), session);
                    }
                });
        // With no configuration, OkHttp's default timeouts and dispatcher apply.
        if (this.clientConfiguration != null) {
            Dispatcher dispatcher = new Dispatcher();
            // The dispatcher caps how many calls through this client run at once, on top of the
            // five-thread pool.
            dispatcher.setMaxRequests(this.clientConfiguration.getMaxConcurrentRequest());
            // The single socket timeout from the configuration is used for both reads and writes;
            // all values are in milliseconds.
            httpBuilder.connectTimeout(this.clientConfiguration.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(this.clientConfiguration.getSocketTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(this.clientConfiguration.getSocketTimeout(), TimeUnit.MILLISECONDS)
                    .dispatcher(dispatcher);
            this.maxRetries = this.clientConfiguration.getMaxErrorRetry();
        }

        // Generate HttpClient
        this.httpClient = httpBuilder.build();
    }

    /**
     * Leaves every field unset, so the http client is null and isNoProxy returns false for such an
     * instance.
     */
    public MnsAsyncClient() {

    }


    /**
     * Add the default headers for the request
     *
     * @param request
     */
    public final void addDefaultHeaders(MnsRequest request) {
        // Edits the request's own header map in place.
        Map<String, String> headers = request.getHeaders();
        // Only fills Date when absent, so a caller-supplied date is kept.
        if (headers.get("Date") == null) {
            headers.put("Date", DateUtil.formatCurrentDate());
        }

        // Fills the XML content type only when none is set.
        if (headers.get("Content-Type") == null) {
            headers.put("Content-Type", "text/xml;charset=UTF-8");
        }
        // Always overwritten, unlike the two headers above.
        headers.put("x-mns-version", "2015-06-06");
        // Set Authorization
        request.setCredentialsProvider(credentialsProvider);
    }

    //build a task for listQueues
    public AsyncTaskHandle<ListQueuesResult> listQueues(TripleRecord tripleRecord, OssRequestCallback<TripleRecord, ListQueuesResult> callback) {
        //build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // Passes the request's own current flag back in, so authorization stays at the MnsRequest
        // default; the other operations do the same.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        mnsRequest.setEndpoint(this.endpoint);
        mnsRequest.setMethod(HttpMethod.GET);
        mnsRequest.setMnsType(MNSConstants.MNSType.QUEUE);
        // The prefix and marker headers are added only when non-empty; a null title or subtitle
        // would throw here before anything is submitted.
        if (!tripleRecord.getTitle().isEmpty())
            mnsRequest.getHeaders().put("x-mns-prefix", tripleRecord.getTitle());
        if (!tripleRecord.getSubtitle().isEmpty())
            mnsRequest.getHeaders().put("x-mns-marker", tripleRecord.getSubtitle());
        // The return-count header is always sent and takes the level's string form, for example 10
        // becomes "10".
        mnsRequest.getHeaders().put("x-mns-ret-number", tripleRecord.getLevel().toString());
        // Called after the list headers so they coexist with the defaults it adds.
        addDefaultHeaders(mnsRequest);
        //construct callable
        CancellableCall call = new CancellableCall<TripleRecord, ListQueuesResult>(getHttpClient(), tripleRecord);
        // The callback is optional; without one the result is only available through the returned
        // handle.
        if (callback != null) {
            call.setCallback(callback);
        }

        //build parser
        ListQueuesParser parser = new ListQueuesParser();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<TripleRecord, ListQueuesResult>(mnsRequest, parser, call);

        // The handle keeps the call so cancel() can reach the call's cancel handle while the task
        // runs.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for CreateQueue
    public AsyncTaskHandle<CreateQueueResult> createQueue(TitledDetailRecord request, OssRequestCallback<TitledDetailRecord, CreateQueueResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.PUT);
        //request Specify Queue
        mnsRequest.setQueueName(request.getTitle());
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.QUEUE);
        // 消息体
        QueueXmlBuilder builder = new QueueXmlBuilder();
        try {
            // The queue detail is serialised to UTF-8 XML as the request body.
            mnsRequest.setContent(builder.buildXml(request.getDetail(), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null before any call is built, so the callback is never invoked and the
            // caller must check for null.
            return null;
        }
        // add Default headers
        addDefaultHeaders(mnsRequest);
        // build CancellableCall
        CancellableCall call = new CancellableCall<TitledDetailRecord, CreateQueueResult>(getHttpClient(), request);
        // Same optional-callback rule as listQueues.
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        BindPhoneView parser = new BindPhoneView();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<TitledDetailRecord, CreateQueueResult>(mnsRequest, parser, call);

        // Submitted to the shared pool; the handle's result type is CreateQueueResult.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for DeleteQueue
    public AsyncTaskHandle<DeleteQueueResult> deleteQueue(TextRecord request, OssRequestCallback<TextRecord, DeleteQueueResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // A DELETE on the queue named by the record's text, with no body.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.DELETE);
        //request Specify Queue
        mnsRequest.setQueueName(request.getText());
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.QUEUE);
        // No body is set, so the defaults here include the XML content type even though nothing is
        // sent.
        addDefaultHeaders(mnsRequest);
        // build CancellableCall
        CancellableCall call = new CancellableCall<TextRecord, DeleteQueueResult>(getHttpClient(), request);
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        DeleteQueueParser parser = new DeleteQueueParser();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<TextRecord, DeleteQueueResult>(mnsRequest, parser, call);

        // The handle's result is a DeleteQueueResult parsed by DeleteQueueParser.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for SetQueueAttributes
    public AsyncTaskHandle<SetQueueAttributesResult> setQueueAttributes(NamedDetailRecord request, OssRequestCallback<NamedDetailRecord, SetQueueAttributesResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // Same PUT as createQueue apart from the metaoverride=true parameter and the record type
        // used for the queue name.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.PUT);
        //request Specify Queue
        mnsRequest.setQueueName(request.getName());
        //request param
        mnsRequest.getParameters().put("metaoverride", "true");
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.QUEUE);
        // 消息体
        QueueXmlBuilder builder = new QueueXmlBuilder();
        try {
            // Body comes from the same queue XML builder as createQueue.
            mnsRequest.setContent(builder.buildXml(request.getDetail(), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // On a build failure, null is returned and nothing is submitted.
            return null;
        }
        // Defaults are added only after the body is in place.
        addDefaultHeaders(mnsRequest);
        // build CancellableCall
        CancellableCall call = new CancellableCall<NamedDetailRecord, SetQueueAttributesResult>(getHttpClient(), request);
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        BindPhoneView parser = new BindPhoneView();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<NamedDetailRecord, SetQueueAttributesResult>(mnsRequest, parser, call);

        // Parsed with the same BindPhoneView parser that createQueue uses.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for GetQueueAttributes
    public AsyncTaskHandle<GetQueueAttributesResult> getQueueAttributes(ContentRecord request, OssRequestCallback<ContentRecord, GetQueueAttributesResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // A GET on the queue resource; the queue name is taken from the record's content.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.GET);
        //request Specify Queue
        mnsRequest.setQueueName(request.getContent());
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.QUEUE);
        // No body or parameters beyond the defaults.
        addDefaultHeaders(mnsRequest);
        // build CancellableCall
        CancellableCall call = new CancellableCall<ContentRecord, GetQueueAttributesResult>(getHttpClient(), request);
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        GetQueueAttributesParser parser = new GetQueueAttributesParser();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<ContentRecord, GetQueueAttributesResult>(mnsRequest, parser, call);

        // The handle yields a GetQueueAttributesResult.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for PeekMessage
    public AsyncTaskHandle<PeekMessageResult> peekMessage(SummaryRecord request, OssRequestCallback<SummaryRecord, PeekMessageResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // Identical to receiveMessage's request except for the peekonly=true parameter set just
        // below.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.GET);
        //request Specify Queue
        mnsRequest.setQueueName(request.getSummary());
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.MESSAGE);
        //request param
        mnsRequest.getParameters().put("peekonly", "true");
        // Headers are added after the parameter, though the defaults do not depend on it.
        addDefaultHeaders(mnsRequest);

        // build CancellableCall
        CancellableCall call = new CancellableCall<SummaryRecord, PeekMessageResult>(getHttpClient(), request);
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        PeekMessageParser parser = new PeekMessageParser();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<SummaryRecord, PeekMessageResult>(mnsRequest, parser, call);

        // The handle yields a PeekMessageResult from PeekMessageParser.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for ReceiveMessage
    public AsyncTaskHandle<ReceiveMessageResult> receiveMessage(NoteRecord request, OssRequestCallback<NoteRecord, ReceiveMessageResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // A GET on the message resource of the queue named by the record's note, with no
        // parameters.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.GET);
        //request Specify Queue
        mnsRequest.setQueueName(request.getNote());
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.MESSAGE);
        //addDefaultHeaders
        addDefaultHeaders(mnsRequest);
        // build CancellableCall
        CancellableCall call = new CancellableCall<NoteRecord, ReceiveMessageResult>(getHttpClient(), request);
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        ReceiveMessageParser parser = new ReceiveMessageParser();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<NoteRecord, ReceiveMessageResult>(mnsRequest, parser, call);

        // The handle yields a ReceiveMessageResult.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for ChangeMessageVisibility
    public AsyncTaskHandle<ChangeMessageVisibilityResult> changeMessageVisibility(ProfileRecord request, OssRequestCallback<ProfileRecord, ChangeMessageVisibilityResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // A PUT on the message resource; the queue name is taken from the record's label.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.PUT);
        //request Specify Queue
        mnsRequest.setQueueName(request.getLabel());
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.MESSAGE);
        //request param1
        mnsRequest.getParameters().put("ReceiptHandle", request.getDescription());
        //request param2
        mnsRequest.getParameters().put("VisibilityTimeout", request.getLevel().toString());
        // The ReceiptHandle comes from the record's description and VisibilityTimeout from its
        // level's string form; a null level throws before this line.
        addDefaultHeaders(mnsRequest);
        // build CancellableCall
        CancellableCall call = new CancellableCall<ProfileRecord, ChangeMessageVisibilityResult>(getHttpClient(), request);
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        ChangeMessageVisibilityParser parser = new ChangeMessageVisibilityParser();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<ProfileRecord, ChangeMessageVisibilityResult>(mnsRequest, parser, call);

        // The handle yields a ChangeMessageVisibilityResult.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for DeleteMessage
    public AsyncTaskHandle<DeleteMessageResult> deleteMessage(PairRecord request, OssRequestCallback<PairRecord, DeleteMessageResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // A DELETE on the message resource; the first value of the pair names the queue.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.DELETE);
        //request Specify Queue
        mnsRequest.setQueueName(request.getFirst());
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.MESSAGE);
        //request param1
        mnsRequest.getParameters().put("ReceiptHandle", request.getSecond());
        // The second value of the pair was added above as the ReceiptHandle parameter.
        addDefaultHeaders(mnsRequest);
        // build CancellableCall
        CancellableCall call = new CancellableCall<PairRecord, DeleteMessageResult>(getHttpClient(), request);
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        DeleteMessageParser parser = new DeleteMessageParser();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<PairRecord, DeleteMessageResult>(mnsRequest, parser, call);

        // The handle yields a DeleteMessageResult.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    // build a task for SendMessage
    public AsyncTaskHandle<SendMessageResult> sendMessage(StatusRecord request, OssRequestCallback<StatusRecord, SendMessageResult> callback) {
        // build MnsRequest
        MnsRequest mnsRequest = new MnsRequest();
        // A POST on the message resource of the queue named by the record's name.
        mnsRequest.setAuthorizationRequired(mnsRequest.isAuthorizationRequired());
        //set endpoint
        mnsRequest.setEndpoint(this.endpoint);
        //request method
        mnsRequest.setMethod(HttpMethod.POST);
        //request Specify Queue
        mnsRequest.setQueueName(request.getName());
        //request type
        mnsRequest.setMnsType(MNSConstants.MNSType.MESSAGE);
        // body
        MessageXmlBuilder builder = new MessageXmlBuilder();
        try {
            // The record's status is serialised by the message XML builder as the UTF-8 body.
            mnsRequest.setContent(builder.buildXml(request.getStatus(), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // On a build failure, null is returned and nothing is submitted.
            return null;
        }
        addDefaultHeaders(mnsRequest);
        // build CancellableCall
        CancellableCall call = new CancellableCall<StatusRecord, SendMessageResult>(getHttpClient(), request);
        if (callback != null) {
            call.setCallback(callback);
        }
        // build parser
        SendMessageParser parser = new SendMessageParser();
        // build MnsRequestTask
        MnsRequestTask task = new MnsRequestTask<StatusRecord, SendMessageResult>(mnsRequest, parser, call);
        // The handle yields a SendMessageResult from SendMessageParser.
        return AsyncTaskHandle.of(EXECUTOR.submit(task), call);
    }

    public final boolean isNoProxy() {
        // An instance built without a context always reports a proxy as possibly present.
        if (context == null) {
            return false;
        }
        // True exactly when the JVM system property http.proxyHost is unset.
        return System.getProperty("http.proxyHost") == null;
    }

    public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
        // Affects only requests built afterwards, since addDefaultHeaders copies the provider into
        // each request as it is built.
        this.credentialsProvider = credentialsProvider;
    }
}
