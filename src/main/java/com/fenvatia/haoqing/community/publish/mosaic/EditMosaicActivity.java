/*
 * Shows a photo in a MosaicView so the user can paint strokes over it. On creation it reads an
 * EditPhotoBean from the intent, loads the cut image when one is marked and present (otherwise the
 * local image) through Fresco, and hands a copy of the decoded bitmap to the view. Done and close
 * both just finish the screen. On destroy it first tears down the presenter, then posts a
 * ReSearchDevices event.
 */
package com.fenvatia.haoqing.community.publish.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.databinding.EditMosaicLayoutBinding;
import com.fenvatia.haoqing.community.publish.EditPhotoBean;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import org.greenrobot.eventbus.EventBus;

import app.ui.ViewClickKt;

import app.date.StringUtil;

/**
 * The presenter field is assigned only in createPresenter, and onDestroy reads it from there.
 */
public class EditMosaicActivity extends BaseMVPViewBindingActivity<BasePresenter2, EditMosaicLayoutBinding> implements EditMosaicContract.View2 {

    public static final String TAG = "EditMosaicActivity";
    public Bitmap bitmap;
    public EditMosaicPresenter presenter;
    public EditPhotoBean photoBean;

    @Override
    public BasePresenter2 createPresenter() {
        // Keeping the concrete type in the field lets onDestroy call onDestory without a cast.
        presenter = new EditMosaicPresenter(this);
        return presenter;
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than this activity, so holders of it are not tied
        // to the activity's lifecycle.
        return this.getApplicationContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The launching intent must carry an EditPhotoBean under this key, because loadImage reads
        // it with no null check.
        photoBean = (EditPhotoBean) getIntent().getSerializableExtra("EditPhotoBean");
        photoBean.getLocalPath();
        loadImage();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the event is posted and before the base class runs its
        // own teardown.
        presenter.onDestory();
        // Posted every time the screen is destroyed, including after done or close finish it.
        EventBus.getDefault().post(new EmsExportEventBusIds.ReSearchDevices());
        super.onDestroy();
    }

    public final void loadImage() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        String path = photoBean.getLocalPath();
        // The cut path wins only when both checks hold; for example, isCut true with an empty cut
        // path still loads the local path.
        if (photoBean.isCut() && StringUtil.hasValue(photoBean.getCutPath())) {
            path = photoBean.getCutPath();
        }
        Log.d(TAG, "path = " + path);
        // The path string is parsed as a URI as it stands, without adding a scheme.
        Uri uri = Uri.parse(path);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, getApplicationContext());

        // 订阅DataSource的结果
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            // Runs on the UI thread because of the executor passed to subscribe. The pipeline's
            // bitmap is only valid during this callback, so an immutable copy is given to the
            // view.
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // 设置图片到ImageView
                binding.mosaicView.setImageBitmap(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
            }

            // Failure is only logged, so the view keeps whatever image it had before.
            @Override
            public void onFailureImpl(DataSource dataSource) {
                // 处理加载失败的情况
                Log.e(TAG, "onFailureImpl = " + dataSource.getFailureCause());
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void bindClickListeners() {
        // One lambda handles all three views and branches on the clicked view's id.
        ViewClickKt.setThrottledClickListeners(
                new View[]{
                        binding.mosaicToolsBack,
                        binding.mosaicControlsDone,
                        binding.mosaicControlsClose,
                }, 1000L, v -> {
                    if (v.getId() == R.id.mosaic_tools_back) {
                        // 返回按钮暂无操作
                    } else if (v.getId() == R.id.mosaic_controls_done) {
                        // Done and close behave the same way: each ends the activity.
                        finish();
                    } else if (v.getId() == R.id.mosaic_controls_close) {
                        finish();
                    }
                    // The lambda has no result to give back, so it returns null.
                    return null;
                });
    }
}
