/*
 * Central entry point for showing and uploading app images. Display methods hand URLs to
 * ImageDraweeView, or build a Fresco request that adds OSS resize parameters and an optional
 * bitmap post-processing step. Upload methods all go through one OssImageCleaner, which the
 * constructor builds from the top activity's application context. pickImage chains gallery
 * selection and cropping, compression, reading the file into bytes, upload, and the final result
 * on an ImagePickCallback. If no activity is on top when the singleton is built, ossManager stays
 * null, and each upload then either does nothing, calls onFailure, or emits an error.
 */
package com.fenvatia.scale.logic.appImage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import selector.ImageSelector;
import com.fenvatia.imageselector.config.MimeType;
import com.fenvatia.imageselector.config.UCropOptions;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.imageselector.tool.PathUtils;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.utils.common.FileUtils;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.scale.logic.appImage.oss.OssImageCleaner;
import com.fenvatia.scale.logic.appImage.oss.ossupload.UploadPhotoBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.FormatUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.ImageUploadCallback;
import logging.Logger;
import unnamed.SelectResultListener;

/**
 * APP域名图片统一管理类
 */
public class AppImageManager {

    public static final String TAG = "AppImageManager";

    /**
     * Cached copy of the holder's instance, filled on the first getInstance call; being public and
     * non-final, outside code can replace it.
     */
    public static AppImageManager instance;
    /**
     * Shared by every upload method. Because the singleton is built once, a null here stays null
     * unless outside code assigns it.
     */
    public OssImageCleaner ossManager = null;

    public static final String IMAGE_SRC_KEY = "ImageSrc";

    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so runs the constructor, only once, on
     * first access.
     */
    private static class InstanceHolder {
        private final static AppImageManager instance = new AppImageManager();
    }

    private static AppImageManager getHolderInstance() {
        return InstanceHolder.instance;
    }

    public static AppImageManager getInstance() {
        if (instance == null) {
            instance = AppImageManager.getHolderInstance();
        }
        return instance;
    }

    public void release() { }

    public AppImageManager() {
        // The uploader depends on whichever activity is on top at first use. Calling getInstance
        // before any activity exists leaves uploads disabled.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            ossManager = new OssImageCleaner(activity.getApplicationContext());
            ossManager.setLogEnabled(false);
        }
    }


    // 活动选择图片到图片剪切的封装
    public static UCropOptions createCropOptions() {
        UCropOptions options = new UCropOptions();

        // Builds a shared crop setup: black bars, a crop grid, scaling without rotation, a
        // draggable frame, and a circular dimmed layer around a 1:1 crop.
        options.setHideBottomControls(true);

        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);
        options.setToolbarWidgetColor(Color.WHITE);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setFreeStyleCropEnabled(true);
        options.setScaleEnabled(true);
        options.setRotateEnabled(false);

        // This overrides the true set above, so the final state is a fixed aspect ratio. Callers
        // change that ratio with withAspectRatio, as pickImage does.
        options.setFreeStyleCropEnabled(false);

        options.withAspectRatio(1, 1);
        options.setDragFrameEnabled(true);
        options.setCircleDimmedLayer(true);
        return options;
    }

    /**
     * 构建OSS图片处理地址
     * @return 带处理参数的地址
     */
    private String buildOssUrl(String url, int radius, boolean useRadius) {
        // A null URL is returned unchanged. The radius argument is used as the resize width, and
        // rounded corners are added only when useRadius is true.
        String resultUrl = url;

        if (url != null) {
            // 当前为按分辨率进行图片优化
            if (url.lastIndexOf("?") > 0) {
                resultUrl = url + "&x-oss-process=image/resize,w_" + radius + "/quality,Q_90/format,webp";
            } else {
                resultUrl = url + "?x-oss-process=image/resize,w_" + radius + "/quality,Q_90/format,webp";
            }
            if (useRadius) {
                resultUrl = resultUrl + "/rounded-corners,r_15";
            }
        }
        return resultUrl;
    }

    /**
     * 加载图片，ImageView请使用DraweeView
     *
     */
    public void displayImage(String url, View view, int imageRadius,
                             int placeHolder, int error) {
        // Pure delegation; the radius argument reaches ImageDraweeView as the resize value.
        displayImageWithOptions(url, view, imageRadius, placeHolder, error);
    }

    /**
     * 过滤处理图片
     */
    public void displayProcessedImage(String url,  View view, int imageRadius, int placeHolder, BitmapProcessor processor) {
        // Unlike displayImage, the OSS parameters are added here, without rounded corners. Views
        // other than ImageDraweeView are ignored.
        String ossUrl = buildOssUrl(url, imageRadius, false);
        if (view instanceof ImageDraweeView) {
            ImageDraweeView draweeView = (ImageDraweeView) view;
            draweeView.setPlaceholderImageRes(placeHolder);
            // Concatenating with an empty string means a null URL is parsed as the text "null".
            Uri uri = Uri.parse("" + ossUrl);
            Logger.debug("tubage", "displayImage:" + ossUrl);

            BasePostprocessor basePostprocessor = new BasePostprocessor() {
                @Override
                public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                    // A fresh bitmap the size of the source for the processor. Without a processor
                    // a copy of the source is returned.
                    CloseableReference<Bitmap> bitmapRef = processor != null
                            ? bitmapFactory.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight())
                            : bitmapFactory.createBitmap(sourceBitmap);
                    try {
                        if (processor != null) {
                            bitmapRef = processor.process(sourceBitmap, bitmapRef, bitmapFactory);
                        }
                        // cloneOrNull gives Fresco its own reference, and the finally block closes
                        // the local one, so the bitmap is released only once both are closed.
                        return CloseableReference.cloneOrNull(bitmapRef);

                    } finally {
                        CloseableReference.closeSafely(bitmapRef);
                    }
                }

                @Override
                public String getName() {
                    return ("signPic");
                }
            };

            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setPostprocessor(basePostprocessor)
                    .build();

            // setOldController lets Fresco reuse the view's existing controller instead of
            // building a fresh one for each load.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .build();
            draweeView.setController((PipelineDraweeController) controller);
        }
    }

    /**
     * 加载图片，ImageView请使用DraweeView
     * @param url 图片地址
     * @param view DraweeView 控件
     * @param placeHolder 占位图
     */
    public void loadImage(String url, View view, int placeHolder, int error) {
        // instanceof is already false for null, so the null test and the != false comparison do
        // not change the result. Other view types are silently ignored.
        if (view != null && view instanceof ImageDraweeView != false) {
            ((ImageDraweeView) view).setPlaceholderImageRes(placeHolder)
                    .setFailureImageRes(error).setImageUrl(url);

        }
    }

    public void displayImageWithOptions(String url, View view, int imageRadius,
                                        int placeHolder, int error) {
        if (view != null && view instanceof ImageDraweeView != false) {
            ((ImageDraweeView) view).setPlaceholderImageRes(placeHolder)
                    .setFailureImageRes(error).setImageUrlResized(url, imageRadius);
        }
    }


    public void pickImage(int mMaxSelectNum, BlucktType type, final ImagePickCallback callback) {
        // The cast throws ClassCastException if the top activity is not a FragmentActivity. When
        // no activity is on top, the method returns without calling the callback.
        final FragmentActivity activity = (FragmentActivity) (ActivityStack.getInstance().getTopActivity());
        if (activity == null) {
            return;
        }
        UCropOptions options = createCropOptions();
        // The ratio starts at 1:1 and becomes 4:3 only for userInfoBg; the avatar branch sets 1:1
        // again.
        options.withAspectRatio(1, 1);
        ImageSelector pictureSelector = ImageSelector.create(activity);
        if(type == BlucktType.avatar){
            options.withAspectRatio(1, 1);
        }else if (type == BlucktType.userInfoBg){
            options.withAspectRatio(4, 3);
        }
        // Selection is fixed to one image whatever mMaxSelectNum is. mMaxSelectNum is passed on
        // only as the upload's sign argument.
        pictureSelector
                .openGallery(MimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .enableCompress(true)
                .cropOptions(options)
                .forResult(new SelectResultListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty or null selection ends silently, with neither onError nor
                        // onCancel.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        String path = "";
                        // The cropped file is preferred; the original path is used only when the
                        // media was not cut.
                        if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        if (TextUtils.isEmpty(path)) {
                            if (callback != null) {
                                callback.onError(new Throwable("\u54e6\u5466\uff01\u51fa\u9519\u4e86"));
                            }
                            return;
                        }
                        if (callback != null) {
                            // onStart fires before compression, file reading and upload start on
                            // this listener's thread.
                            callback.onStart();
                        }

                        String compressfile = FileUtils.compressImage(activity,path, 800);
                        byte[] compressByte = null;
                        try {
                            // If compression returns an empty path, the uncompressed original is
                            // read and uploaded instead.
                            if (TextUtils.isEmpty(compressfile)) {
                                compressByte = FormatUtil.fileToBytes(new File(path));
                            } else {
                                compressByte = FormatUtil.fileToBytes(new File(compressfile));
                            }

                            uploadImage(compressByte, mMaxSelectNum, new ImageUploadCallback() {

                                @Override
                                public void onFailure(String message) {
                                    // Failure is reported on whatever thread the uploader calls
                                    // back on, while success is moved to the UI thread below.
                                    if (callback != null) {
                                        callback.onError(new Throwable(message));
                                    }

                                }

                                @Override
                                public void onSuccess(String retCode, final String sourceUrl, String beanStr) {
                                    ActivityStack.getInstance().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onSuccess(sourceUrl);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onProgress(String url, final int cur, final int total) {

                                }
                            }, type);
                        } catch (IOException e) {
                            // A file read error ends the chain through onError; upload progress is
                            // never reported to the callback.
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
    }

    /**
     * Despite the name, the bucket comes from the type argument. With no uploader, nothing happens
     * and the callback is never called.
     */
    public void uploadAvatarImage(byte[] filePath, int sign, ImageUploadCallback callback, BlucktType type) {
        Logger.info("wenny uploadImage uploadAvatarImage = ");
        if (ossManager != null) {
            Logger.info("wenny uploadImage uploadAvatarImage   mOssManager!= null");
            ossManager.uploadImage(filePath, sign, type, callback);
        }
    }


    /**
     * Always uses the card bucket. Like the method above, it does nothing when ossManager is null.
     */
    public void uploadCardImage(final byte[] filePath, final int sign, final ImageUploadCallback callback) {
        if (ossManager != null) {
            ossManager.uploadImage(filePath, sign, BlucktType.card, callback);
        }

    }


    public void uploadImage(final byte[] filePath, final int sign, final ImageUploadCallback callback, BlucktType bucktType) {
        Logger.info("wenny uploadImage uploadAvatarImage = ");
        if (ossManager != null) {
            ossManager.uploadImage(filePath, sign, bucktType, callback);
        }
    }


    public void uploadFileImage(String filePath, int sign, ImageUploadCallback callback) {
        if (ossManager != null) {
            try {
                // The whole file is read into memory after PathUtils resolves the given path. The
                // unresolved path is still passed on to uploadFile.
                byte[] fileData = FormatUtil.fileToBytes(new File(PathUtils.getRealPath(MainApplication.mContext, filePath)));
                ossManager.uploadFile(fileData, sign, BlucktType.file, filePath, callback);
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    // Both a read error and a missing uploader produce onFailure with an empty
                    // message, so callers cannot tell them apart.
                    callback.onFailure("");
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure("");
            }
        }

    }


    /**
     * The Observable is cold: each subscription reads the file again and starts a new upload. The
     * file read runs on the subscribing thread.
     */
    public Observable<UploadPhotoBean> uploadMomentImage(final UploadPhotoBean bean, final int nCurrent, final BlucktType blucktType) {

        Logger.info("wenny uploadMomentImage = " + bean.getFullName());

        return Observable.create(new ObservableOnSubscribe<UploadPhotoBean>() {
            @Override
            public void subscribe(final ObservableEmitter<UploadPhotoBean> e) throws Exception {
                if (ossManager == null) {
                    // The onComplete after onError is ignored, since the emitter has already
                    // ended.
                    e.onError(new Throwable("ossManage == null"));
                    e.onComplete();
                } else {
                    // An IOException thrown here escapes subscribe, and Observable.create turns it
                    // into onError.
                    byte[] filePath = FormatUtil.fileToBytes(new File(PathUtils.getRealPath(MainApplication.mContext, bean.getLocalpath())));
                    ossManager.uploadPhoto(filePath, nCurrent, blucktType, bean, new ImageUploadCallback() {
                        @Override
                        public void onProgress(String url, int cur, int total) {

                        }

                        @Override
                        public void onFailure(String msg) {
                            Logger.error("wenny uploadMomentImage onFailure = " + msg);
                            e.onError(new Throwable(msg));
                            e.onComplete();
                        }

                        @Override
                        public void onSuccess(String url, String retcode, String msg) {
                            // The third argument is saved as the thumbnail URL, and the same bean
                            // is emitted once before completion.
                            Logger.info("wenny uploadMomentImage thumbnailUrl = " + msg + " sourceUrl = " + retcode);
                            bean.setThumbnailUrl(msg);
                            e.onNext(bean);
                            e.onComplete();
                        }
                    });
                }
            }
        });
    }

    /**
     * Same failure handling as uploadFileImage, but it uses the video bucket and passes the bean
     * itself to the uploader.
     */
    public void uploadVideo(final UploadPhotoBean uploadPhotoBean, final int nCurrent, final ImageUploadCallback callback) {
        if (ossManager != null) {
            try {
                byte[] filePath = FormatUtil.fileToBytes(new File(PathUtils.getRealPath(MainApplication.mContext, uploadPhotoBean.getLocalpath())));
                ossManager.uploadPhoto(filePath, nCurrent, BlucktType.video, uploadPhotoBean, callback);
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure("");
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure("");
            }
        }

    }

    public enum AppImageType {
        CARD,
        AVATAR,
        TOPICSIMG,
        USERINFOBG
    }

    /**
     * 图片来源：相机、相册或默认
     */
    public enum AppImageSrc {
        CAMERA, ALBUM, NORMAL,
    }

}
