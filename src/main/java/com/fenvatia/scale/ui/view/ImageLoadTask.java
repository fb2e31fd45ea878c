/*
 * A Runnable posted by HomeFindTipView that asks Fresco for the decoded image at the chosen ad's
 * URL. It hands the result to an ImageLoadSubscriber, whose callbacks run on the UI thread so it
 * can change views directly. The tip view and anchor are kept as fields for the subscriber to
 * read.
 */
package com.fenvatia.scale.ui.view;

import android.net.Uri;
import android.view.View;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

class ImageLoadTask implements Runnable {
    final HomeFindTipView homeFindTipView;
    final View anchorView;

    ImageLoadTask(HomeFindTipView homeFindTipView, View anchorView) {
        this.homeFindTipView = homeFindTipView;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        // adBean is read when the task runs, not when it was posted, so it must still hold an
        // entry with a URL.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(homeFindTipView.adBean.getImgUrl())).setProgressiveRenderingEnabled(true).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest,
                this);

        // The UI-thread executor runs the subscriber's callbacks on the main thread, which view
        // changes require.
        dataSource.subscribe(new ImageLoadSubscriber(this), UiThreadImmediateExecutorService.getInstance());
    }
}
