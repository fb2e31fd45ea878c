package com.fenvatia.scale.rope.exercise;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.rope.bean.ShareUrlBean;
import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import com.fenvatia.haoqing.rope.view.ExerciseShareView;
import com.fenvatia.haoqing.ui.ActivityStack;

import app.loader.Loader;
import app.share2.ShareLauncher;
import app.util7.UserInfoUtil;

/**
 * Share panel of the older rope result pages: the session's numbers on the rope share card
 * ({@link ExerciseShareView}, whose result icon follows {@code type}: 1 challenge won, 2 lost,
 * 3 finished …) in the app's image share dialog, over the activity on top. {@link #share} is that dialog, also
 * for the rope report's picture.
 */
public class ShareRopeDialog {
    private final UploadRopeBean uploadRopeBean;
    private final int type;

    public ShareRopeDialog(UploadRopeBean uploadRopeBean, int type) {
        this.uploadRopeBean = uploadRopeBean;
        this.type = type;
    }

    public void show() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (uploadRopeBean == null || !(top instanceof FragmentActivity) || top.isFinishing()) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) top;
        ShareUrlBean shareBean = new ShareUrlBean();
        shareBean.setType(type);
        shareBean.setTrain(uploadRopeBean.getCount());
        shareBean.setDuration(uploadRopeBean.getDuration());
        shareBean.setKcal(uploadRopeBean.getEnergy());
        shareBean.setTargetDuration(uploadRopeBean.getTargetDuration());
        // Jumps a minute, as the result page shows it.
        int duration = uploadRopeBean.getDuration();
        shareBean.setSpeed(duration > 0 ? (int) (uploadRopeBean.getCount() / (duration / 60.0f)) : 0);
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        shareBean.setName(user != null ? user.getUserName() : null);

        ExerciseShareView shareView = new ExerciseShareView(activity);
        shareView.setShareData(shareBean, uploadRopeBean);
        share(activity, shareView, null);
    }

    /** The app's image share dialog of the rope over the activity: of a share card view or of a picture. */
    public static void share(FragmentActivity activity, Loader shareView, Bitmap bitmap) {
        YMShareConfig config = new YMShareConfig.Builder(activity, YMShareConfig.Builder.TYPE_IMAGE,
                new ShareModuleBean(24, "跳绳", "跳绳"), ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.ROPE)
                .withShareView(shareView)
                .withShareBitmap(bitmap)
                .build();
        new ShareLauncher(activity, activity.getSupportFragmentManager(), config).showShare();
    }
}
