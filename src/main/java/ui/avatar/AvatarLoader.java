/*
 * Fetches a user's avatar through the Fresco image pipeline and applies the outcome to an
 * AvatarView on the UI thread. The request uses the avatar URL with a thumbnail suffix added, and
 * an empty string when the URL is null. When localBitmap is true, the decoded bitmap, or a generic
 * drawable on failure, goes straight into the view. Otherwise the view is told to load the URL
 * itself with a fallback drawable chosen from the user's sex.
 */
package ui.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public class AvatarLoader {
    /**
     * Uses the sex-based backgrounds and lets the view load the URL itself.
     */
    public static void loadAvatar(final Context context, final UserBase user, final AvatarView avatarView) {
        loadAvatarWithOptions(context, user, avatarView, true, false);
    }

    public static void loadAvatarWithOptions(final Context context, final UserBase user,
                                             final AvatarView avatarView,
                                             final boolean enableMaleDefaultBg, final boolean localBitmap) {
        // Guards against a null URL before the thumbnail suffix is appended and the result is
        // parsed.
        final String url = (user.getAvatarUrl() == null ? "" : user.getAvatarUrl());
        Uri imageUri = Uri.parse(ImageDraweeView.appendThumbnailSuffix(url));
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(imageUri)
                .setProgressiveRenderingEnabled(true).build();

        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // UiThreadImmediateExecutorService delivers these callbacks on the main thread, directly
        // when already on it, so view calls inside need no extra posting.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                 @Override
                                 public void onNewResultImpl(
                                         @Nullable Bitmap bitmap) {
                                     if (localBitmap) {
                                         if (avatarView != null && bitmap != null) {
                                             // Copies the bitmap because the pipeline's bitmap is
                                             // only valid inside this callback; the copy is
                                             // immutable and owned by the view.
                                             avatarView.setAvatarBitmap(bitmap.copy(bitmap.getConfig(), false));
                                         }
                                         return;
                                     }
                                     // The fetched bitmap is not used here. The view receives the
                                     // raw URL without the thumbnail suffix, and a fallback of the
                                     // male background when sex is 1, the female background for
                                     // any other value, or info_avatarman when enableMaleDefaultBg
                                     // is false.
                                     avatarView.loadAvatar(user.getAvatarUrl(),
                                             enableMaleDefaultBg ? (user.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg) : R.drawable.info_avatarman);
                                 }

                                 @Override
                                 public void onFailureImpl(
                                         DataSource dataSource) {
                                     if (localBitmap) {
                                         // In local mode the generic avatar is used on failure
                                         // regardless of enableMaleDefaultBg.
                                         avatarView.setAvatarDrawable(R.drawable.info_avatarman);
                                         return;
                                     }
                                     // Passes an empty URL with the same fallback choice as on
                                     // success.
                                     avatarView.loadAvatar("", enableMaleDefaultBg ? (user.getSex() == 1 ? R.drawable.setting_male_bg : R.drawable.setting_female_bg) : R.drawable.info_avatarman);
                                 }

                             }, UiThreadImmediateExecutorService.getInstance()
        );
    }
}
