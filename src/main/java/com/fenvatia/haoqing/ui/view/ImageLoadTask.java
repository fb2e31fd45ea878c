/*
 * A Runnable posted by HomeFindTipView that starts a Fresco decode of the chosen tip's image. It
 * delivers the result to an ImageSubscriber on the UI thread and carries the tip view and anchor
 * for that subscriber.
 */
package com.fenvatia.haoqing.ui.view;

import android.net.Uri;
import android.view.View;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoadTask implements Runnable {
    public final HomeFindTipView tipView;
    public final View anchor;

    public ImageLoadTask(HomeFindTipView tipView, View anchor) {
        this.tipView = tipView;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();

        // The URL is read from tipBean when the task runs, not when it was posted; progressive
        // rendering is enabled on the request.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(HomeFindTipView.getTipBean(tipView).getImgUrl()))
                .setProgressiveRenderingEnabled(true)
                .build();

        // The task itself is passed as the request's caller context.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
        // The immediate UI-thread executor delivers callbacks on the main thread, so
        // ImageSubscriber can change layout params and visibility directly.
        dataSource.subscribe(new ImageSubscriber(this), UiThreadImmediateExecutorService.getInstance());
    }
}
