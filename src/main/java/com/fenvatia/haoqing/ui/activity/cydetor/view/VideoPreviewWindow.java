/*
 * A full-screen dialog that previews a list of videos in a ViewPager, one muted, looping VideoView
 * per page, with a title, a close button and left and right arrows. The caller builds it, then
 * calls setList, setCurrentItemUrl and show; setList must come first because setCurrentItemUrl
 * searches mList. show installs a fresh adapter and jumps to the chosen page, and the adapter
 * records each VideoView by position so page selection can start it. Dismissing fades out the last
 * started video, then closes and releases the player control.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.view.player.FenvatiaPlayerControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.date.DensityUtils;

/**
 * 视频预览
 */
public class VideoPreviewWindow extends Dialog {

    private Context mContext = null;
    private LayoutInflater mLayoutInflater = null;
    private View mView = null;
    private List<VideoPreViewModel> mList = new ArrayList<>();
    private FenvatiaPlayerControl mFenvatiaPlayerControl = null;
    /**
     * Maps page position to the VideoView created for it; cleared on each show and overwritten
     * when the adapter recreates a page, so startPlayPosition finds a view only for pages
     * instantiated since then.
     */
    private HashMap<Integer, VideoView> mFenvatiaPlayerViewArrays = new HashMap<>();
    private ViewPager mViewPager = null;
    private AppCompatTextView mNameTv = null;
    private AppCompatImageView mCloseIv = null;
    private AppCompatImageView mLeftIv = null;
    private AppCompatImageView mRightIv = null;

    private MyViewPagerAdapter mMyViewPagerAdapter = null;
    /**
     * Index into mList of the page show opens on; keeps its previous value when setCurrentItemUrl
     * finds no matching id.
     */
    private int mClickItem = 0;//默认显示

    @SuppressLint("WrongConstant")
    public VideoPreviewWindow(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        mContext = context;
        setTranslucentStatus(); //支持全屏
        initView(com.fenvatia.haoqing.cydetor.R.layout.window_video_preview);
        mMyViewPagerAdapter = new MyViewPagerAdapter();
        // Created once here and released and nulled on dismiss, so a later show of the same
        // instance runs without one.
        mFenvatiaPlayerControl = new FenvatiaPlayerControl(mContext);
    }

    private void setTranslucentStatus() {
        Window win = getWindow();
        win.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置是否横竖屏  true 竖屏
     */
    public void setVertical(boolean vertical) {
        // Re-inflates the whole layout and rewires its events, so call it before setList, whose
        // title text would otherwise land on the replaced views; both arrows start hidden until
        // changePosition runs.
        if (mContext == null) {
            return;
        }
        if (!vertical) {
            //横屏
            initView(com.fenvatia.haoqing.cydetor.R.layout.window_video_preview_h);
        } else {
            initView(com.fenvatia.haoqing.cydetor.R.layout.window_video_preview);
        }
        mLeftIv.setVisibility(View.GONE);
        mRightIv.setVisibility(View.GONE);
    }

    private View getLayout() {
        return mLayoutInflater.inflate(com.fenvatia.haoqing.cydetor.R.layout.window_video_preview, null);
    }

    private void initEvent() {
        // Ties the player control's lifetime to the dialog and sets curSelectPosition back to -1.
        setOnDismissListener(dialog -> {
            if (mFenvatiaPlayerControl != null) {
                mFenvatiaPlayerControl.release();
                mFenvatiaPlayerControl = null;
            }
            curSelectPosition = -1;
        });

        mCloseIv.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Selecting a page first updates the arrows and title, then starts that page's video if
        // its view exists.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changePosition(position);
                startPlayPosition(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // ViewPager clamps the target index, so pressing an arrow at either end leaves the page
        // where it is.
        mLeftIv.setOnClickListener(v -> {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mRightIv.setOnClickListener(v -> {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initView(int resId) {
        // Each call replaces every view field and registers listeners on the new views; the layout
        // becomes the dialog content only in show.
        mLayoutInflater = LayoutInflater.from(mContext);
        mView = mLayoutInflater.inflate(resId, null);
        mViewPager = mView.findViewById(com.fenvatia.scale.R.id.id_preview_video);
        mNameTv = mView.findViewById(com.fenvatia.scale.R.id.id_video_preview_name_tv);
        mCloseIv = mView.findViewById(com.fenvatia.scale.R.id.id_close_iv);
        mLeftIv = mView.findViewById(com.fenvatia.scale.R.id.id_center_left_iv);
        mRightIv = mView.findViewById(com.fenvatia.scale.R.id.id_center_right_iv);
        initEvent();
    }

    /**
     * 根据视频id设置当前预览项
     */
    public void setCurrentItemUrl(int videoId) {
        // Linear scan with the first match winning; for ids [7, 9, 9] and videoId 9, mClickItem
        // becomes 1.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == videoId) {
                mClickItem = i;
                return;
            }
        }
    }

    private void changePosition(int position) {
        // The last page hides the right arrow and the first page the left one; a single item
        // hides both.
        mRightIv.setVisibility(position >= mList.size() - 1 ? View.GONE : View.VISIBLE);
        mLeftIv.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        // Guards the lookup so a position past the list end changes only the arrows; with 3 items,
        // position 2 hides the right arrow and shows the left one.
        if (position <= mList.size() - 1) {
            mNameTv.setText(mList.get(position).getName());
        }
    }

    VideoView lastVideoView = null;

    private void startPlayPosition(int position) {
        // lastVideoView is overwritten even with null when the page's view does not exist yet,
        // which lets the adapter start the chosen page once it is created.
        VideoView videoView = mFenvatiaPlayerViewArrays.get(position);
        if (videoView != null){
            videoView.start();
        }
        lastVideoView = videoView;
    }

    private int curSelectPosition = -1;

    private boolean isVertical = true;

    public void setList(List<VideoPreViewModel> list) {
        // A null or empty list is ignored and the previous list kept.
        if (list == null || list.size() == 0) {
            return;
        }
        mLeftIv.setVisibility(View.GONE);
        mList.clear();
        mList.addAll(list);
        // The title index is clamped to the new list: a pager on item 4 with 3 new items shows the
        // name at index 2.
        mNameTv.setText(list.get(Math.min(mViewPager.getCurrentItem(), list.size() - 1)).getName());
        if (list.size() == 1) {
            mLeftIv.setVisibility(View.GONE);
            mRightIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        mView.setAlpha(1);
        lastVideoView = null;
        mFenvatiaPlayerViewArrays.clear();
        mMyViewPagerAdapter = new MyViewPagerAdapter();
        mViewPager.setAdapter(mMyViewPagerAdapter);
        setContentView(mView);
        // curSelectPosition holds -1 here in the shown code and mClickItem is never negative, so
        // show always moves to mClickItem and refreshes the arrows and title.
        if (mClickItem != curSelectPosition) {
            mViewPager.setCurrentItem(mClickItem, true);
            changePosition(mClickItem);
        }
    }

    @Override
    public void dismiss() {
        // Fades the last started video over 100 ms and closes the dialog when the fade ends; with
        // no started video the dialog closes at once.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);//动画效果:从不透明变为完全透明
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (lastVideoView != null) {
                    lastVideoView.setAlpha(0);
                }
                // Calls Dialog.dismiss directly, since calling dismiss() would re-enter this
                // override and start another fade.
                VideoPreviewWindow.super.dismiss();
            }
        });
        if (lastVideoView != null) {
            lastVideoView.startAnimation(animation);
        } else {
            super.dismiss();
        }
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        public MyViewPagerAdapter() {

        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            VideoView video = new VideoView(getContext());


            // Each page is a 360 by 360 dp video centred in a vertical LinearLayout, kept
            // transparent until rendering begins.
            video.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 360),
                    DensityUtils.dpToPx(getContext(), 360)));
            video.setAlpha(0);

            video.setOnPreparedListener(mp -> {
                mp.setVolume(0, 0); //设置静音
                mp.setLooping(true);
                // The video becomes visible only when its first frame renders, so the page stays
                // blank until a frame is on screen.
                mp.setOnInfoListener((mp1, what, extra) -> {
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                video.setBackgroundColor(Color.TRANSPARENT);
                                video.setAlpha(1);
                            }
                            return true;
                        }
                );
            });

            MediaController mediaController = new MediaController(mContext);
            video.setVideoURI(Uri.parse(mList.get(position).getUrl()));
            mediaController.setVisibility(View.INVISIBLE);
            video.setMediaController(mediaController);
            mFenvatiaPlayerViewArrays.put(position, video);

            // For the page show opened on, the arrows and title are set and playback starts only
            // if no video has been started since show cleared lastVideoView.
            if (mClickItem == position) {
                changePosition(position);
                if (lastVideoView == null) {
                    startPlayPosition(position);
                }
            }
            linearLayout.addView(video);
            container.addView(linearLayout);
            return linearLayout;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is removed; the VideoView stays in mFenvatiaPlayerViewArrays until it
            // is overwritten or show clears the map.
            container.removeView((View) object);
        }
    }
}
