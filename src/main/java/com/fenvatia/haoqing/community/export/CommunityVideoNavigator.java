package com.fenvatia.haoqing.community.export;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the community module's video screens from other modules.
 */
public final class CommunityVideoNavigator {

    /** Route of the community full-screen video player; it reads the url from KEY_VIDEO_URL. */
    public static final String FULL_SCREEN_VIDEO_PATH = "/communitymodule/activity/fullscreenvideoplay";

    private CommunityVideoNavigator() {
    }

    /**
     * Plays the video full screen. The player starts from the beginning: positionMs is where the
     * caller's inline player stood and is kept for callers that resume it afterwards.
     */
    public static void openFullScreenVideo(Activity activity, String url, long positionMs) {
        ARouter.getInstance().build(FULL_SCREEN_VIDEO_PATH).withString("KEY_VIDEO_URL", url).navigation(activity);
    }
}
