/*
 * Shows a tips screen with the device's product image, then a pager of tip pages. onCreate reads
 * the intent extras first, since init picks the image by fromType and bleName and sends bindId and
 * bleAddress with the redeem request. The redeem answer decides, through applyQualification,
 * whether the pager has two pages or three. The confirm button first runs showFragment to swap the
 * main tips for the pager. On the last page showFinal slides the button back in, and
 * FinalAnimationListener rebinds it to exitWithResult, which may open a main screen before
 * finishing.
 */
package com.fenvatia.haoqing.device.ui.lesmills;

import observer.HttpObserver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.device.databinding.ActivityScaleExclusiveTipsBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import galtelin.FasciaDeviceInfoProvider;
import galtelin.ScaleDeviceInfoProvider;

import app.devices.dao.DeviceBindingRepository;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.elrovel.GardaNiaRouter;

import rope.v2.RopeRouter;

import common.Containers;

import tips.TipsFirstFragment;
import tips.TipsSecondFragment;
import tips.TipsThirdFragment;

import app.util7.ViewAnimationHelper;
import app.util7.StatusBarUtils;

@Route(path = "/devicemodule/activity/lesmillsguide")
public class LesMillsExclusiveTipsActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityScaleExclusiveTipsBinding> {

    public ImageView cancelBtn;
    public TextView confirmBtn;
    public ImageView img;
    public LinearLayout tipsLayout;
    public LinearLayout tabLayout;
    public ImageView tab1;
    public ImageView tab2;
    public ImageView tab3;
    public ConstraintLayout mainLayout;
    public ViewPager viewPager;
    /**
     * These defaults hold only when there is no intent; getStringExtra returns null for a missing
     * key, which replaces the empty string.
     */
    public String bleName = "";
    public String bleAddress = "";
    public boolean showGuide = false;
    /**
     * Compared with 1000 and 1002 in showProductImage and exitWithResult; any other value takes
     * the default branch.
     */
    public int fromType = 0;
    public int bindId = 0;
    /**
     * Fixed value sent as the redeem type; readIntentExtras does not change it.
     */
    public int redeemType = 2;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Returns the activity itself, which the pager listener uses to load the dot drawables.
     */
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, which reads fromType, bleName, bindId and bleAddress.
        readIntentExtras();
        cancelBtn = binding.scaleExclusiveTipsCancelBtn;
        confirmBtn = binding.scaleExclusiveTipsConfirmBtn;
        img = binding.scaleExclusiveTipsImg;
        tipsLayout = binding.scaleExclusiveTipsTvLayout;
        tabLayout = binding.scaleExclusiveTipsTabLayout;
        tab1 = binding.scaleExclusiveTipsTab1;
        tab2 = binding.scaleExclusiveTipsTab2;
        tab3 = binding.scaleExclusiveTipsTab3;
        mainLayout = binding.scaleExclusiveTipsMainLayout;
        viewPager = binding.scaleExclusiveViewpager;
        init();
    }

    private void init() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        showProductImage();
        DeviceBindingRepository repository = new DeviceBindingRepository();
        // The request result only picks the pager shape: a code of exactly 1 gives three pages,
        // and any other code or an error gives two. For example, code 0 calls applyQualification
        // with false.
        repository.redeemQualification(bindId, redeemType, bleAddress).subscribe(new HttpObserver<Integer>() {
            @Override
            public void onNext(Integer code) {
                applyQualification(LesMillsExclusiveTipsActivity.this, code == 1);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                applyQualification(LesMillsExclusiveTipsActivity.this, false);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
        // Cancel exits at any time, including before the redeem answer arrives.
        cancelBtn.setOnClickListener(v -> {
            exitWithResult();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // This first listener swaps in the pager; FinalAnimationListener replaces it once the
        // final slide-in ends.
        confirmBtn.setOnClickListener(v -> {
            showFragment();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The entrance animation starts 200 ms after init whatever the redeem request is doing, so
        // the tips can show before the pager exists.
        ActivityStack.getInstance().runOnUiThreadDelayed(this::showMainTips, 200L);
    }

    public static void finishActivity(LesMillsExclusiveTipsActivity activity) {
        activity.exitWithResult();
    }

    public static void applyQualification(LesMillsExclusiveTipsActivity activity, boolean qualified) {
        // The redeem request is left to finish; a screen closed before its answer builds no pager.
        if (activity.isDestroyed()) {
            return;
        }
        activity.setupPager(qualified);
    }

    public void showFinal() {
        // The visibility check keeps repeated page selections from restarting the slide-in: once
        // the button is visible, later calls do nothing.
        if (confirmBtn.getVisibility() != View.VISIBLE) {
            confirmBtn.setVisibility(View.VISIBLE);
            // The button text switches to the iknow string for the closing step.
            confirmBtn.setText(getText(com.fenvatia.haoqing.base.view.R.string.iknow));
            ViewAnimationHelper.slideUpInDefault(confirmBtn, new FinalAnimationListener(this), 500);
        }
    }

    public void showFragment() {
        // The animations are chained by callbacks. The main layout starts fading out as the button
        // starts sliding down. The pager fades in only after the main layout's fade-out ends, and
        // the tab dots appear only after the pager's fade-in ends.
        ViewAnimationHelper.fadeSlideOutDown(confirmBtn, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ViewAnimationHelper.fadeOutView(mainLayout, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ViewAnimationHelper.fadeInView(viewPager, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Hidden rather than gone, so showFinal's visibility check later
                                // sees it as not visible and can slide it back in.
                                confirmBtn.setVisibility(View.INVISIBLE);
                                tabLayout.setVisibility(View.VISIBLE);
                                mainLayout.clearAnimation();
                                viewPager.clearAnimation();
                            }
                        });
                    }
                });
            }
        }, 500);
    }

    public void showMainTips() {
        // The confirm button slides in with no listener; its leftover animation is cleared when
        // the image fade ends.
        ViewAnimationHelper.slideUpInDefault(confirmBtn, null, 500);
        ViewAnimationHelper.fadeInView(tipsLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The main layout becomes visible as the tips start fading in. The image is set
                // GONE just before its own fade-in, so it joins only once the tips animation has
                // begun.
                mainLayout.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                ViewAnimationHelper.fadeInView(img, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        confirmBtn.clearAnimation();
                        img.clearAnimation();
                        tipsLayout.clearAnimation();
                    }
                });
            }
        });
    }

    public final void exitWithResult() {
        // For 1000 or 1002 the matching main screen opens with bleAddress before this screen
        // finishes; any other fromType just finishes.
        if (fromType == 1000) {
            GardaNiaRouter.openMain(this, bleAddress, showGuide);
        } else if (fromType == 1002) {
            RopeRouter.openRopeMain(this, bleAddress);
        }
        finish();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            bleName = intent.getStringExtra("bind_data_ble_name");
            bleAddress = intent.getStringExtra("bind_data_ble_address");
            showGuide = intent.getBooleanExtra("bind_data_show_guide", false);
            fromType = intent.getIntExtra("bind_data_from_type", 0);
            bindId = intent.getIntExtra("bind_data_bind_id", 0);
        }
    }

    /**
     * Builds two or three tip pages; isHasTab3 also shows the third dot and posts a
     * Containers.Payload event. The listener colors the dot of the selected page and calls
     * showFinal on the last page: index 1 with two pages, index 2 with three.
     */
    public final void setupPager(boolean isHasTab3) {
        ArrayList<BaseMVPFragment> fragments = new ArrayList<>();
        fragments.add(TipsFirstFragment.newInstance());
        fragments.add(TipsSecondFragment.newInstance());
        if (isHasTab3) {
            tab3.setVisibility(View.VISIBLE);
            fragments.add(TipsThirdFragment.newInstance());
            org.greenrobot.eventbus.EventBus.getDefault().post(new Containers.Payload());
        }
        TipsPagerAdapter tipsPagerAdapter = new TipsPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tipsPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tab1.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_lesmills_black));
                    tab2.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_light_gray));
                    // tab3 is touched only when it was made visible above.
                    if (isHasTab3) {
                        tab3.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_light_gray));
                    }
                }
                if (position == 1) {
                    tab1.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_light_gray));
                    tab2.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_lesmills_black));
                    if (isHasTab3) {
                        tab3.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_light_gray));
                    } else {
                        // With two pages index 1 is the last page, so the final button shows here.
                        showFinal();
                    }
                }
                if (position == 2) {
                    // Index 2 exists only in the three-page pager.
                    showFinal();
                    tab1.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_light_gray));
                    tab2.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_light_gray));
                    tab3.setImageDrawable(ContextCompat.getDrawable(getContext(), com.fenvatia.haoqing.base.view.R.drawable.shape_dot_lesmills_black));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void showProductImage() {
        // The image follows fromType first and then the Bluetooth name; if no name check matches,
        // img keeps whatever the layout set.
        if (fromType == 1000) {
            if (FasciaDeviceInfoProvider.INSTANCE.isPb2LmDevice(bleName)) {
                img.setImageResource(com.fenvatia.haoqing.device.R.drawable.fascia_lesmills_pb2);
            } else if (FasciaDeviceInfoProvider.INSTANCE.isPb2SlmDevice(bleName)) {
                img.setImageResource(com.fenvatia.haoqing.device.R.drawable.fascia_lesmills_pb2s);
            }
        } else if (fromType == 1002) {
            // Rope devices get one image with no name check.
            img.setImageResource(com.fenvatia.haoqing.rope.res.R.drawable.rope_lesmills_go2);
        } else {
            // The scale name checks run in order, and the first match wins.
            if (ScaleDeviceInfoProvider.INSTANCE.isAdv95Device(bleName)) {
                img.setImageResource(com.fenvatia.haoqing.device.R.drawable.scale_lesmills_adv_9_5);
            } else if (ScaleDeviceInfoProvider.INSTANCE.isScale3LmDevice(bleName)) {
                img.setImageResource(com.fenvatia.haoqing.device.R.drawable.scale_lesmills_3);
            } else if (ScaleDeviceInfoProvider.INSTANCE.isAdv105Device(bleName)) {
                img.setImageResource(com.fenvatia.haoqing.device.R.drawable.scale_lesmills_adv_10_5);
            } else if (ScaleDeviceInfoProvider.INSTANCE.isAdv135Device(bleName)) {
                img.setImageResource(com.fenvatia.haoqing.device.R.drawable.scale_lesmills_adv_13_5);
            }
        }
    }

    /**
     * Serves the fixed fragment list built in setupPager; getItem indexes that list directly, so
     * positions must stay below getCount.
     */
    public static class TipsPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<BaseMVPFragment> fragments;

        public TipsPagerAdapter(FragmentManager fm, ArrayList<BaseMVPFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public void clearFragments() {
            // A null list is tolerated here and in getCount.
            if (fragments != null) {
                fragments.clear();
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }
    }
}
