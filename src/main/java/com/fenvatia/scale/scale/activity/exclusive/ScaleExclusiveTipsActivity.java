/*
 * Runs a two-stage tips screen. Shortly after creation, showMainTips animates in a confirm button,
 * a text block and an image. Tapping confirm runs showFragment, which fades the main tips out and
 * reveals a two-page ViewPager with dot indicators. Selecting the second page calls showFinal,
 * which shows the confirm button again, labelled with R.string.i_know, and rebinds it to close the
 * activity. The cancel button closes the screen at any stage. The only state is the views'
 * visibility and whichever click listener is currently set on confirmBtn.
 */
package com.fenvatia.scale.scale.activity.exclusive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.common.ViewAnimUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;

import java.util.ArrayList;

import unnamed.ExclusiveTipsFirstFragment;
import unnamed.ExclusiveTipsSecondFragment;

public class ScaleExclusiveTipsActivity extends BaseMVPActivity {

    /**
     * Starts the screen with a plain intent that carries no extras, so the screen always opens at
     * its first stage.
     */
    public static void gotoActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ScaleExclusiveTipsActivity.class);
        context.startActivity(intent);
    }

    /**
     * These views are filled in by ScaleExclusiveTipsActivity_ViewBinding; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.scale_exclusive_tips_cancel_btn)
    ImageView cancelBtn;
    @BindView(R.id.scale_exclusive_tips_confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.scale_exclusive_tips_img)
    ImageView tipsImg;
    @BindView(R.id.scale_exclusive_tips_tv_layout)
    LinearLayout tipsTvLayout;

    @BindView(R.id.scale_exclusive_tips_tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.scale_exclusive_tips_tab1)
    ImageView tab1;
    @BindView(R.id.scale_exclusive_tips_tab2)
    ImageView tab2;

    @BindView(R.id.scale_exclusive_tips_main_layout)
    ConstraintLayout mainTipsLayout;
    @BindView(R.id.scale_exclusive_viewpager)
    ViewPager mViewPager;

    /**
     * 显示提示文本
     */
    public void showMainTips() {
        // The button's reveal gets an explicit 500 ms duration and no listener; the text block and
        // the image are revealed alongside it.
        ViewAnimUtil.appearWithDuration(confirmBtn, null, 500);

        ViewAnimUtil.appear(tipsTvLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The main layout becomes visible only when the text animation starts, and the
                // image is forced to GONE first so that its own appear animation starts from
                // hidden.
                mainTipsLayout.setVisibility(View.VISIBLE);
                tipsImg.setVisibility(View.GONE);
                ViewAnimUtil.appear(tipsImg, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Once the image's animation ends, any animation left on the three views
                        // is cleared.
                        confirmBtn.clearAnimation();
                        tipsImg.clearAnimation();
                        tipsTvLayout.clearAnimation();
                    }
                });
            }
        });
    }

    public void showFragment() {
        // The steps are chained so each one starts from the previous callback: the 500 ms button
        // fade begins, then the main layout disappears, and only after that finishes does the
        // ViewPager appear.
        ViewAnimUtil.disappearWithDuration(confirmBtn, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ViewAnimUtil.disappear(mainTipsLayout, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ViewAnimUtil.appear(mViewPager, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The button is left INVISIBLE rather than GONE; that is the
                                // non-visible state showFinal checks before showing it again.
                                confirmBtn.setVisibility(View.INVISIBLE);
                                tabLayout.setVisibility(View.VISIBLE);

                                mainTipsLayout.clearAnimation();
                                mViewPager.clearAnimation();
                            }
                        });
                    }
                });

            }
        }, 500);
    }

    public void showFinal() {
        // The visibility guard stops repeated selections of page 1 from restarting the animation
        // or resetting the text. For example, after showFragment leaves the button INVISIBLE, the
        // first selection of page 1 passes the check and later ones do not.
        if (confirmBtn.getVisibility() != View.VISIBLE) {
            confirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setText(getText(R.string.i_know));
            ViewAnimUtil.appearWithDuration(confirmBtn, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The click handler is swapped only when the animation ends; from then on,
                    // confirm closes the activity instead of calling showFragment again.
                    confirmBtn.setOnClickListener(v -> {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    confirmBtn.clearAnimation();
                }
            }, 500);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_exclusive_tips;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen keeps no presenter, so it hands null to the base class.
        return null;
    }

    /**
     * Gives the anonymous page listener below an activity context, since this inside that listener
     * refers to the listener itself.
     */
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init dereferences the bound view fields, so they must already be set when super.onCreate
        // returns; otherwise it fails with a NullPointerException.
        init();
    }

    private void init() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setDarkText(this, true);

        // The order of this list fixes the positions that onPageSelected relies on: 0 is the first
        // fragment and 1 is the second.
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(ExclusiveTipsFirstFragment.newInstance());
        list.add(ExclusiveTipsSecondFragment.newInstance());
        TipsPagerAdapter adapter = new TipsPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so exactly one branch runs. The selected page's
                // dot becomes black and the other becomes light gray.
                if (position == 0) {
                    tab1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_dot_lesmills_black));
                    tab2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_dot_light_gray));
                }
                if (position == 1) {
                    // Reaching the second page is what turns the confirm button into the button
                    // that closes the screen.
                    showFinal();
                    tab1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_dot_light_gray));
                    tab2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_dot_lesmills_black));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        cancelBtn.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // This is the handler for the first stage; showFinal replaces it later.
        confirmBtn.setOnClickListener(v -> {
            showFragment();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Passes showMainTips to ActivityStack.postDelayed with a 200 ms delay instead of calling
        // it directly during setup.
        ActivityStack.getInstance().postDelayed(this::showMainTips, 200L);
    }

    /**
     * Serves pages straight from the list it is given. The list is kept by reference, not copied,
     * so any change to it affects getCount and getItem.
     */
    static class TipsPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<BaseFragment> fragments;

        public TipsPagerAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        /**
         * Empties the shared list, after which getCount reports 0; a null list is tolerated here
         * and in getCount.
         */
        public void clearFragments() {
            if (fragments != null) {
                fragments.clear();
            }
        }

        @Override
        public Fragment getItem(int position) {
            // There is no bounds check, so position must be below getCount.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }
    }
}
