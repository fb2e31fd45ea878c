/*
 * Handles app images. pickAndUploadImage opens the image selector with cropping, compresses the
 * chosen file, uploads its bytes through OssUploadManager and reports to an UploadCallback.
 * uploadMomentImage and uploadMomentImages wrap single and batch uploads in RxJava Observables
 * that copy the returned thumbnail URLs into the given photo beans. The display methods hand off
 * to the view-layer image manager of the same name. One shared object is built by InstanceHolder
 * and cached in the static instance field by getInstance.
 */
package app.image;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.logging.FileLogger;
import app.upload.OssFileUploadCallback;
import app.upload.OssUploadCallback;
import app.util2.ShareImageUtil;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResult;
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean;
import com.fenvatia.imageselector.config.UCropOptions;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.imageselector.tool.PathUtils;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.Downloader;

import selector.ImageSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mime.MimeTypeUtils;
import unnamed.OnResultCallback;
import oss.upload.OssUploadManager;

/**
 * Image business Manager
 *
 */
public class AppImageManager {

  public static final String TAG = "AppImageManager";

  public static AppImageManager instance;

  /**
   * 获取实例
   */
  public static AppImageManager createInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Nested holder whose INSTANCE is built when the holder class is first initialized, which
   * happens on the first createInstance call rather than when AppImageManager itself loads.
   */
  public static class InstanceHolder {
    public static final AppImageManager INSTANCE = new AppImageManager();

    public static AppImageManager getInstance() {
      return INSTANCE;
    }
  }

  /**
   * 获取类实例化对象
   */
  public static AppImageManager getInstance() {
    // On the first call the field is null and receives the holder object; since the holder always
    // returns the same INSTANCE, every path hands back one object.
    if (instance == null) {
      instance = createInstance();
    }
    return instance;
  }

  /**
   * 裁剪配置
   *
   * @return UCropOptions
   */
  public static UCropOptions createCropOptions() {
    // Starts from a 1:1 square ratio; pickAndUploadImage calls withAspectRatio again on the
    // returned options to apply a per-type ratio.
    UCropOptions options = new UCropOptions();

    // The selector crops to the ratio itself (no crop screen to colour or configure).
    //设置裁剪比例
    options.withAspectRatio(1, 1);

    return options;
  }

  /**
   * 显示图片
   *
   * @param url       图片链接
   * @param imageView 图片加载到的控件
   * @param width     显示图片的宽度
   * @param height    显示图片的高度
   */
  public void displayImage(String url, View imageView, int width, int height) {
    //加载图片
    com.fenvatia.haoqing.ui.view.AppImageManager.getInstance().loadImage(url, imageView, width, height);
  }

  /**
   * 显示缩放图片
   *
   * @param url       图片链接
   * @param imageView 图片加载到的控件
   * @param width     显示图片的宽度
   * @param height    显示图片的高度
   */
  public void displayImageScaled(String url, View imageView, int width, int height, int cornersRadius) {
    //加载图片
    com.fenvatia.haoqing.ui.view.AppImageManager.getInstance().loadImageWithScale(url, imageView, width, height, cornersRadius);
  }

  /**
   * Flow: find the top activity, set crop options and open the selector for a single image. In the
   * result callback a path is chosen, compressed, read to bytes and uploaded. The listener gets
   * onStart and then onSuccess or onError, or gets onCancel if the selection is cancelled. The
   * listener may be null, and every call on it is guarded.
   */
  public void pickAndUploadImage(final int userId, final BlucktType blucktType, final UploadCallback listener) {
    final FragmentActivity context = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
    // With no activity on top, the method returns at once and the listener hears nothing.
    if (context == null) {
      return;
    }

    // Only avatar (1:1) and userInfoBg (4:3) get an explicit ratio below; any other type,
    // including null, goes on with just the 1:1 calls.
    final UCropOptions options = createCropOptions();
    options.withAspectRatio(1, 1);
    ImageSelector selector = ImageSelector.create(context);
    // 按图片用途设置裁剪比例
    if (blucktType == BlucktType.avatar) {
      options.withAspectRatio(1, 1);
    } else if (blucktType == BlucktType.userInfoBg) {
      options.withAspectRatio(4, 3);
    }
    selector
        .openGallery(MimeTypeUtils.ofImage())
        .maxSelectNum(1)
        .isCamera(true)
        .isEnableCrop(true)
        .cropOptions(options)
        .forResult(new OnResultCallback<LocalMedia>() {
          @Override
          public void onResult(List<LocalMedia> result) {
            // 图片选择结果回调
            if (result == null || result.size() == 0) {
              // A null or empty result returns silently, and neither onCancel nor onError is sent.
              return;
            }
            LocalMedia localMedia = result.get(0);
            final String path;
            //如果经过裁剪之后，取裁剪后的结果
            if (!TextUtils.isEmpty(localMedia.getCutPath())) {
              path = localMedia.getCutPath();
            } else {
              path = localMedia.getRealPath();

            }

            // When neither the cut path nor the real path is set, onError fires and onStart is
            // never sent, so callers can't assume onStart comes before every outcome.
            if (TextUtils.isEmpty(path)) {
              if (null != listener) {
                listener.onError(new Throwable("哦呦！出错了"));
              }
              return;
            }
            if (null != listener) {
              // onStart is sent only once a usable path exists, before compression and upload
              // begin.
              listener.onStart();
            }
            //压缩图片
            String copyImagePath = ShareImageUtil.compressImageToFile(context, path, 800);
            // The compressed copy is read when compressImageToFile returns a path; an empty return
            // falls back to reading the original file at path.
            byte[] result2 = null;
            try {
              if (TextUtils.isEmpty(copyImagePath)) {
                result2 = Downloader.readFileBytes(new File(path));
              } else {
                result2 = Downloader.readFileBytes(new File(copyImagePath));
              }

              // A readFileBytes failure lands in the IOException catch below, which reports it
              // through onError; the upload itself reports through the anonymous callback.
              OssUploadManager.getInstance().uploadAvatarImageWithType(result2, userId, new
                  OssFileUploadCallback() {
                    // Success is posted to the main thread below, while onFailure calls the
                    // listener directly on whatever thread the upload manager uses.
                    @Override
                    public void onUploaded(String fileName, String sourceUrl, String
                        thumbnailUrl) {
                      //回到主线程
                      ActivityStack.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                          if (null != listener) {
                            // Only sourceUrl reaches the listener; fileName and thumbnailUrl are
                            // dropped.
                            listener.onSuccess(sourceUrl);
                          }
                        }
                      });
                    }

                    @Override
                    public void onProgress(String sourceUrl, int currentSize, int totalSize) {

                    }

                    @Override
                    public void onFailure(final String errorMsg) {
                      if (null != listener) {
                        listener.onError(new Throwable(errorMsg));
                      }
                    }
                  }, blucktType);
            } catch (IOException e) {
              e.printStackTrace();
              if (null != listener) {
                listener.onError(e);
              }
              return;
            }
          }

          @Override
          public void onCancel() {
            // 图片选择取消
            if (null != listener) {
              listener.onCancel();
            }
          }
        });
  }

  /**
   * 上传动态图片
   */
  public Observable<UploadPhotoBean> uploadMomentImage(final UploadPhotoBean photo, final int userId, final BlucktType blucktType) {
    FileLogger.logDebug("mira uploadMomentImage = " + photo.getFullName());
    // Observable.create defers the work: the file is read and the upload starts only on
    // subscription, and each new subscription reads and uploads again.
    return Observable.create(new ObservableOnSubscribe<UploadPhotoBean>() {
      @Override
      public void subscribe(final ObservableEmitter<UploadPhotoBean> emitter) throws Exception {
        // Any exception from path resolution or readFileBytes thrown inside subscribe is turned by
        // Observable.create into onError for the subscriber.
        String morePath = PathUtils.getPath(BaseApplication.mContext, photo.getLocalpath());
        File fileMore = new File(morePath);
        byte[] readFileBytes = Downloader.readFileBytes(fileMore);
        OssFileUploadCallback callback = new OssFileUploadCallback() {
          @Override
          public void onUploaded(String fileName, String sourceUrl, String thumbnailUrl) {
            FileLogger.logDebug("mira uploadMomentImage thumbnailUrl = " + thumbnailUrl + " sourceUrl = " + sourceUrl);
            // The passed-in photo is changed in place and emitted as the same object, so the
            // caller's reference sees the new thumbnail URL.
            photo.setThumbnailUrl(thumbnailUrl);
            emitter.onNext(photo);
            emitter.onComplete();
          }

          @Override
          public void onProgress(String sourceUrl, int currentSize, int totalSize) {

          }

          @Override
          public void onFailure(String errorMsg) {
            FileLogger.logError("mira uploadMomentImage onFailure = " + errorMsg);
            emitter.onError(new Throwable(errorMsg));
            emitter.onComplete();
          }
        };

        OssUploadManager.getInstance().uploadPhoto(readFileBytes, userId, blucktType, photo, callback);
      }
    });
  }

  /**
   * 动态批量上传图片
   */
  public Observable<List<UploadPhotoBean>> uploadMomentImages(final List<UploadPhotoBean> photos, final int userId, final BlucktType blucktType) {
    // Same deferred pattern as uploadMomentImage, but for a list. Every file is read before the
    // batch upload begins, so one unreadable file fails the whole batch and nothing is uploaded.
    return Observable.create(new ObservableOnSubscribe<List<UploadPhotoBean>>() {
      @Override
      public void subscribe(final ObservableEmitter<List<UploadPhotoBean>> emitter) throws Exception {
        // A null or empty list fails at once with an empty-message Throwable.
        if (photos == null || photos.size() == 0) {
          emitter.onError(new Throwable(""));
          return;
        }
        // filebytes keeps the order of photos, so byte array i belongs to photos.get(i).
        List<byte[]> filebytes = new ArrayList<>();
        for (UploadPhotoBean photo : photos) {
          String morePath = PathUtils.getPath(BaseApplication.mContext, photo.getLocalpath());
          File fileMore = new File(morePath);
          byte[] readFileBytes = Downloader.readFileBytes(fileMore);
          filebytes.add(readFileBytes);
        }

        OssUploadCallback callback = new OssUploadCallback() {
          @Override
          public void onProgress(int finishedUploadCount, String msg, int currentSize, int totalSize) {

          }

          @Override
          public void onSuccess(List<OssUploadResult> fileNames) {
            // The batch is accepted only with exactly one result per photo; a shorter or longer
            // list fails with an empty message.
            if (fileNames == null || fileNames.size() != photos.size()) {
              emitter.onError(new Throwable(""));
              return;
            }
            for (OssUploadResult ossUpload : fileNames) {
              // Each result's index must lie in 0..size-1 and picks the photo to update, so
              // results may arrive in any order. With three photos, index 2 sets photos.get(2),
              // while index 3 stops with onError. Photos updated before a bad entry keep their new
              // URLs.
              if (ossUpload == null || ossUpload.getIndex() < 0 || ossUpload.getIndex() >= photos.size()) {
                emitter.onError(new Throwable(""));
                return;
              }
              photos.get(ossUpload.getIndex()).setThumbnailUrl(ossUpload.getThumbnailUrl());
            }
            // The emitted list is the same photos instance that was passed in.
            emitter.onNext(photos);
            emitter.onComplete();
          }

          @Override
          public void onFailure(String msg) {
            FileLogger.logError("mira uploadMomentImages onFailure = " + msg);
            emitter.onError(new Throwable(msg));
          }
        };

        OssUploadManager.getInstance().uploadPhotoBatch(filebytes, userId, blucktType, photos, callback);
      }
    });
  }

}
