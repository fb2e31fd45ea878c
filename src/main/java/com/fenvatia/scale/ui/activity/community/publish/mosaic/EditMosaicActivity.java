/*
 * Shows one photo in a MosaicView for mosaic editing. onCreate keeps the screen on, reads the
 * EditPhotoBean extra and loads the image through Fresco, using the cropped file when the bean
 * says it was cut. The close and done buttons both finish the activity. onDestroy notifies the
 * presenter and posts a device re-search event on the EventBus before the base teardown.
 */
package com.fenvatia.scale.ui.activity.community.publish.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.community.publish.EditPhotoBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class EditMosaicActivity extends BaseMVPActivity implements EditMosaicContract.View {

    private static final String TAG = "EditMosaicActivity";
    @BindView(R.id.mosaicView)
    MosaicView mosaicView;
    private EditPhotoBean photoBean;
    /**
     * Kept from createPresenter so onDestroy can reach it.
     */
    private EditMosaicPresenter presenter;
    private Bitmap bitmap;

    private void loadImage() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        String imagePath = photoBean.getLocalPath();
        // The cut path is used only when isCut is true and the path is non-empty; a cut bean with
        // an empty cut path falls back to the local path.
        if (photoBean.isCut() && StringUtils.isNotEmpty(photoBean.getCutPath())) {
            imagePath = photoBean.getCutPath();
        }
        Log.d(TAG, "path = " + imagePath);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imagePath))
                .setProgressiveRenderingEnabled(true).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, this.getApplicationContext());
        // Callbacks run on the UI thread through the immediate executor, so setImageBitmap can be
        // called directly.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onFailureImpl(DataSource dataSource) {
                // A failure is logged and nothing else; the view keeps whatever it showed before.
                Log.e(TAG, "onFailureImpl = " + dataSource.getFailureCause());
            }

            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Fresco owns the decoded bitmap and releases it after this callback returns, so
                // an immutable copy is handed to the view; a null result clears it.
                mosaicView.setImageBitmap(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
            }

        }, UiThreadImmediateExecutorService.getInstance());

    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new EditMosaicPresenter(this);
        return presenter;
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Callers must pass the bean under the "EditPhotoBean" key, because loadImage reads its
        // paths right away.
        photoBean = (EditPhotoBean) getIntent().getSerializableExtra("EditPhotoBean");
        String imagePath = photoBean.getLocalPath();

        loadImage();


    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_mosaic_layout;
    }


    @Override
    public void onDestroy() {
        // The presenter is notified before super.onDestroy. The ReSearchDevices event is posted on
        // every destroy, whichever button closed the screen.
        presenter.onDestory();
        EventBus.getDefault().post(new EmsEventBusIds.ReSearchDevices());
        super.onDestroy();
    }


    @OnClick(R.id.mosaic_controls_close)
    public void onViewClickedClose() {
        finish();
    }

    @OnClick(R.id.mosaic_controls_done)
    public void onViewClickedDone() {

        finish();

    }

    @OnClick(R.id.mosaic_tools_back)
    public void onViewClickedBack() {

    }
}
