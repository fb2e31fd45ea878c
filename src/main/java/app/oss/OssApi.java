/*
 * Declares paired blocking and asynchronous request calls, each taking a request object. Each
 * blocking form returns a response object and may throw ClientException or ServiceException. Each
 * asynchronous form takes a callback typed by the same request and response pair, and returns a
 * value typed by the response. Pairs are matched by request type rather than by name. For example,
 * getObject and queryObjectAsync both take k1.d.
 */
package app.oss;

import com.alibaba.sdk.android.common.ClientException;
import com.alibaba.sdk.android.common.ServiceException;

/**
 * Request methods in blocking and asynchronous form; each asynchronous variant reports through the given callback.
 */
public interface OssApi {
    l1.a_2 uploadPart(k1.a_2 request) throws ClientException, ServiceException;

    h1.a_2<l1.a_2> uploadPartAsync(k1.a_2 request, f1.a_2<k1.a_2, l1.a_2> callback);

    h1.a_2<l1.f> createBucketAsync(k1.f request, f1.a_2<k1.f, l1.f> callback);

    l1.f createBucket(k1.f request) throws ClientException, ServiceException;

    l1.d getObject(k1.d request) throws ClientException, ServiceException;

    /**
     * Asynchronous counterpart of getObject, sharing its k1.d request and l1.d response types.
     */
    h1.a_2<l1.d> queryObjectAsync(k1.d request, f1.a_2<k1.d, l1.d> callback);

    /**
     * Asynchronous counterpart of getObjectInfo, sharing its k1.j request and l1.j response types.
     */
    h1.a_2<l1.j> updateObjectAsync(k1.j request, f1.a_2<k1.j, l1.j> callback);

    l1.b_2 getBucketInfo(k1.b_2 request) throws ClientException, ServiceException;

    h1.a_2<l1.b_2> getBucketInfoAsync(k1.b_2 request, f1.a_2<k1.b_2, l1.b_2> callback);

    l1.j getObjectInfo(k1.j request) throws ClientException, ServiceException;

    h1.a_2<l1.e> getObjectAclAsync(k1.e request, f1.a_2<k1.e, l1.e> callback);

    l1.e getObjectAcl(k1.e request) throws ClientException, ServiceException;

    l1.g deleteObject(k1.g request) throws ClientException, ServiceException;

    h1.a_2<l1.g> deleteObjectAsync(k1.g request, f1.a_2<k1.g, l1.g> callback);

    h1.a_2<l1.i_2> listPartsAsync(k1.i_2 request, f1.a_2<k1.i_2, l1.i_2> callback);

    l1.i_2 listParts(k1.i_2 request) throws ClientException, ServiceException;

    /**
     * Asynchronous counterpart of getObjectMeta, sharing its k1.h request and l1.h response types.
     */
    h1.a_2<l1.h> getObjectAsyncTask(k1.h request, f1.a_2<k1.h, l1.h> callback);

    l1.h getObjectMeta(k1.h request) throws ClientException, ServiceException;

    h1.a_2<l1.c> fetchMetadataAsync(k1.c request, f1.a_2<k1.c, l1.c> callback);


    l1.c fetchMetadata(k1.c request) throws ClientException, ServiceException;

}
