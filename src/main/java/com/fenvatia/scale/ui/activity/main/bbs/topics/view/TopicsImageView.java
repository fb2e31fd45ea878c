/*
 * Uploads a locally stored image for a topic post and, once the upload succeeds, renders it as an
 * HTML img tag or a JSON record. loadImage reads the file named by the local-path tag and hands
 * the bytes to AppImageManager. On success the callback stores the returned thumbnail URL in the
 * net-path tag, clears pending and marks the upload finished before notifying the listener.
 * getContent and getJsonContent return an empty string until pending is false and uploadState is
 * finished.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvatia.scale.R;
import logging.Logger;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.scale.logic.appImage.oss.callback.UploadCallback;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicsImageView extends ImageDraweeView {

    private static final String TAG = "TopicsImageView";

    /**
     * Starts true and becomes false only on a successful upload or in markUploaded; isFailed and
     * both content getters read it.
     */
    public boolean pending = true;

    /**
     * Counts upload requests handed to AppImageManager; the value 3 ends retrying and, together
     * with pending, marks the image as failed.
     */
    private int uploadAttempts = 0;

    private final static int UPLOADING = 1;
    private final static int UPLOAD_FINISHED = 0;
    private final static int UPLOAD_NOT_STARTED = -1;

    /**
     * loadImage moves this from NOT_STARTED to UPLOADING, success sets FINISHED, and running out
     * of retries or a file read error sets NOT_STARTED again. Only NOT_STARTED lets loadImage
     * start work, so calls while uploading or after finishing only replace the listener.
     */
    private  int uploadState = UPLOAD_NOT_STARTED;

    public static final String netPathKey = "netpath";
    public static final String localPathKey = "localpath";
    public static final String measureWidthKey = "measurewidth";
    public static final String measureHeightKey = "measureheight";
    private ImageRemovalListener listener;
    /**
     * Caches the file contents, so a repeated loadImage after a failure reuses them instead of
     * reading the file again.
     */
    byte[] imageBytes = null;

    public TopicsImageView(Context context) {
        this(context, null);
    }

    public TopicsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicsImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isPending() {
        return pending;
    }

    public void loadImage(ImageRemovalListener listener) {
        this.listener = listener;
        if (uploadState == UPLOAD_NOT_STARTED) {
            uploadAttempts = 0;
            uploadState = UPLOADING;
            String localPath = (String)getTag(R.id.tag_localpath);
            try {
                if(imageBytes == null){
                    imageBytes = FileUtils.readFileToByteArray(new File(localPath));
                }
                uploadImage(imageBytes);
            } catch (IOException e) {
                e.printStackTrace();
                // Setting the counter to 3 while pending is still true makes isFailed report true
                // for an unreadable file.
                uploadAttempts = 3;
                uploadState = UPLOAD_NOT_STARTED;
            }
        }
    }

    private void uploadImage(final byte[] bytes) {

        Logger.debug(TAG, "sources sendImage......");
        AppImageManager.getInstance().uploadImage(bytes, AccountLogicManager.getInstance().getUserId(),

                new UploadCallback() {
                    @Override
                    public void onSuccess(String objectKey, String sourceUrl, String thumbnailUrl) {
                        Logger.debug(TAG, "sources:"+ sourceUrl +" thumbnailUrl:"+ thumbnailUrl);
                        setTag(R.id.tag_netpath, thumbnailUrl);
                        pending = false;
                        uploadState = UPLOAD_FINISHED;
                        if (listener != null) {
                            listener.onImageUploaded(TopicsImageView.this);
                        }
                    }

                    @Override
                    public void onProgress(String objectKey, int byteCount, int totalSize) {
                        Logger.debug(TAG, "sources:"+ objectKey +" byteCount:"+ byteCount +" totalsize:"+ totalSize);
                        uploadState = UPLOADING;
                    }

                    @Override
                    public void onFailure(String objectKey) {
                        Logger.debug(TAG, "onFailure objectKey ");
                        // The counter is raised after each request is handed off. When each
                        // failure arrives after uploadImage has returned, the counter reads 1,
                        // then 2, then 3, so three requests are made in all before giving up.
                        if (uploadAttempts == 3) {
                            pending = true;
                            Logger.debug(TAG, "onFailure objectKey 2");
                            uploadState = UPLOAD_NOT_STARTED;
                        } else {
                            try {
                                // Blocks the thread running this callback for 200 ms before the
                                // next attempt.
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            uploadImage(bytes);
                        }

                    }
                }, BlucktType.topics);

        uploadAttempts++;
    }

    public String getContent() {
        // Example: a net-path tag of U and a measured size of 300 by 200 give <img src="U"
        // width="300" height="200">. Measured sizes are 0 before the view has been measured.
        if (!pending && uploadState == UPLOAD_FINISHED) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("<img src=\"" + getTag(R.id.tag_netpath) + "\"")
                    .append(" width=\"" + getMeasuredWidth() + "\"")
                    .append(" height=\"" + getMeasuredHeight() + "\">");
            return buffer.toString();
        } else {
            return "";
        }
    }

    public String getJsonContent() {
        JSONObject ret = null;
        // Uses the same readiness test as getContent. A JSONException leaves a partly filled
        // object, which is still returned.
        if (!pending && uploadState == UPLOAD_FINISHED) {
            ret = new JSONObject();
            try {
                ret.put(netPathKey, getTag(R.id.tag_netpath));
                ret.put(localPathKey, getTag(R.id.tag_localpath));
                ret.put(measureWidthKey, getMeasuredWidth());
                ret.put(measureHeightKey, getMeasuredHeight());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return (ret != null) ? ret.toString() : "";
    }

    public void release() {
    }

    public boolean isUploading() {
        return uploadState == UPLOADING;
    }

    public boolean isFailed() {
        // True whenever pending is set and the counter equals 3, which follows the third upload
        // request or a file read error.
        return pending && uploadAttempts == 3;
    }

    public void markUploaded() {
        // Sets the same two fields a successful upload sets, without touching the net-path tag or
        // notifying the listener, so the content getters use whatever tag is already present.
        pending = false;
        uploadState = UPLOAD_FINISHED;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }
}
