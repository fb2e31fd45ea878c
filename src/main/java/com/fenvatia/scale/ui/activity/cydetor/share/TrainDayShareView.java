/*
 * Builds a view that shows one finished training course for sharing: the current user's name and
 * avatar, the start time, completion count, action count, duration, burn and a background image.
 * Everything is bound once, in initView called from the constructor, from the record passed in.
 * The background is fetched through Fresco's image pipeline as a decoded bitmap and set on the UI
 * thread when the load delivers. With a null record only the user details and the typeface are
 * filled in.
 */
package com.fenvatia.scale.ui.activity.cydetor.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.fenvatia.imageselector.tool.DurationUtils;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AvatarLoader;
import com.fenvatia.scale.common.TypefaceUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.DateUtils;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

public class TrainDayShareView extends FrameLayout {

    private Context context;
    private RoundAvatarImageView avatarView;
    private TextView nameView;
    private TextView startTimeView;
    private TextView completeNumView;
    private TextView courseNameView;
    private TextView actionNumView;
    private TextView durationView;
    private TextView burnView;
    private ImageDraweeView backgroundView;
    /**
     * May be null; initView then skips every course field and the image load.
     */
    private CourseRecordBean courseRecord;

    public TrainDayShareView(@NonNull Context context, CourseRecordBean record) {
        super(context);
        this.context = context;
        this.courseRecord = record;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.train_day_share_view, this);

        backgroundView = findViewById(R.id.img_layout_bkg);

        avatarView = findViewById(R.id.img_avatar);
        nameView = findViewById(R.id.tv_name);
        startTimeView = findViewById(R.id.tv_start_time);

        completeNumView = findViewById(R.id.tv_complete_num);
        courseNameView = findViewById(R.id.tv_course_name);
        actionNumView = findViewById(R.id.tv_action_num);
        durationView = findViewById(R.id.tv_duration);
        burnView = findViewById(R.id.tv_burn);

        UserBase user = UserManager.getInstance().getCurrentUser();

        nameView.setText(user.getRealName());
        AvatarLoader.loadAvatar(getContext(), user, avatarView);

        // The same typeface goes only to the three numeric fields.
        Typeface typeFace = TypefaceUtils.getTypeface(getContext());

        actionNumView.setTypeface(typeFace);
        durationView.setTypeface(typeFace);
        burnView.setTypeface(typeFace);


        if(courseRecord != null) {
            courseNameView.setText(courseRecord.getName());
            // The count is turned into a string to fill the format argument of the completion
            // text.
            completeNumView.setText(getResources().getString(R.string.course_share_complete_num, courseRecord.getCompleteCount() + ""));
            actionNumView.setText(courseRecord.getCompleteActionCount() + "");
            // The duration is scaled by 1000 before formatting, so a stored 90 is passed as 90000;
            // the 1000L literal keeps the product in long.
            durationView.setText(DurationUtils.formatDuration(courseRecord.getDuration() * 1000L));
            burnView.setText(courseRecord.getBurn() + "");
            startTimeView.setText(DateUtils.formatDate(courseRecord.getStartTime()));

            Uri uri = Uri.parse(courseRecord.getImgUrl());
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true)
                    .build();

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // The request is fetched as a decoded image, with this view's context passed as the
            // caller context.
            DataSource<CloseableReference<CloseableImage>>
                    dataSource = imagePipeline.fetchDecodedImage(request, context);

            // Callbacks run on Fresco's UI-thread executor, so the bitmap can be set on the view
            // directly.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (backgroundView != null && bitmap != null) {
                        // The pipeline may recycle its bitmap once this callback returns, so keep a copy.
                        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
                        Bitmap copy = bitmap.copy(config, false);
                        // copy returns null when the new bitmap cannot be created; the background
                        // is then left as it was.
                        if (copy != null) {
                            backgroundView.setImageBitmap(copy);
                        }
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {

                }
            }, UiThreadImmediateExecutorService.getInstance());
        }

    }
}
