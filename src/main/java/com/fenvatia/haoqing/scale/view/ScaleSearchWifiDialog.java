/*
 * Bottom dialog that takes the user from a Wi-Fi scan list to password entry and reports the
 * choice through WifiSearchListener. The caller opens it with showWithAnim, then passes scan
 * results to refreshWifiList. That method either fills the RecyclerView or, for a finished empty
 * scan, swaps in the failure panel. setSearchListener wires the re-search button and the adapter's
 * row clicks; a row click moves the list out for the password panel, and confirming hands the
 * password and row position to the listener before closing the dialog. Transitions are chained by
 * starting each next step from the previous animation's callback.
 */
package com.fenvatia.haoqing.scale.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.scale.logic.bean.WifiBasicInfo;
import com.fenvatia.haoqing.scale.view.adapter.ScaleWifiSearchAdapter;

import java.util.ArrayList;

import app.util7.TouchAreaHelper;
import app.util7.ViewAnimationHelper;

public class ScaleSearchWifiDialog extends Dialog {
    private final Context mContext;
    private ScaleWifiSearchAdapter wifiSearchAdapter;
    /**
     * Read at click time rather than captured, so a later setSearchListener call applies to later
     * clicks, and a null listener just drops the events.
     */
    private WifiSearchListener listener;

    private ConstraintLayout contentLayout;
    private ConstraintLayout passwordLayout;
    private LinearLayout listLayout;
    private ConstraintLayout searchFailLayout;
    private ImageView cancelBtn;
    private ImageView passwordCloseBtn;
    private TextView passwordConfirmBtn;
    private EditText passwordEt;
    private RecyclerView wifiRv;
    private TextView searchTipsTv;
    private TextView researchBtn;
    private TextView tipsTitleTv;
    private TextView tipsContentTv;

    /**
     * Uses the dialog85dark style; both constructors build the whole view tree at once, so the
     * views exist before any public method runs.
     */
    public ScaleSearchWifiDialog(@NonNull Context context) {
        super(context, R.style.dialog85dark);
        mContext = context;
        initView();
    }

    public ScaleSearchWifiDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    /*
     * 初始化
     */
    private void initView() {
        // Without a context nothing is inflated and every view field stays null; dismissWithAnim
        // and showWithAnim repeat this check and return early.
        if (mContext == null) {
            return;
        }
        setContentView(((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.fenvatia.haoqing.scale.R.layout.scale_search_wifi_dialog_layout, null));

        contentLayout = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_content_layout);
        passwordLayout = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_input_password_layout);
        listLayout = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_list_layout);
        cancelBtn = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_cancel_btn);
        wifiRv = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_rv);
        passwordCloseBtn = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_input_password_cancel);
        passwordConfirmBtn = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_input_password_btn);
        passwordEt = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_input_password_et);
        searchTipsTv = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_list_search_tips);
        researchBtn = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_research_btn);
        searchFailLayout = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_list_search_fail_layout);
        tipsTitleTv = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_tips_layout_title);
        tipsContentTv = findViewById(com.fenvatia.haoqing.scale.R.id.scale_search_wifi_tips_layout_content);

        wifiSearchAdapter = new ScaleWifiSearchAdapter(mContext);
        wifiRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        wifiRv.setAdapter(wifiSearchAdapter);
        // refreshWifiList replays this layout animation through scheduleLayoutAnimation each time
        // a non-null list arrives.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, com.fenvatia.scale.R.anim.recyclerview_layout_anim);
        wifiRv.setLayoutAnimation(controller);

        // Both close buttons, on the list panel and on the password panel, go through the animated
        // dismissal rather than calling dismiss() directly.
        cancelBtn.setOnClickListener(v -> {
            dismissWithAnim();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        passwordCloseBtn.setOnClickListener(v -> {
            dismissWithAnim();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //宽度全屏
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // With both flags off, neither an outside tap nor the back key closes the dialog, so the
        // two close buttons and the password confirmation are the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /*
     * 带动画的消失
     */
    public void dismissWithAnim() {
        if (mContext == null) {
            return;
        }
        // The window fade starts from onAnimationStart so it runs alongside the content's exit,
        // while dismiss() waits for onAnimationEnd so the views stay attached until the content
        // animation finishes.
        ViewAnimationHelper.fadeSlideOutDown(contentLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ViewAnimationHelper.fadeOutView(ScaleSearchWifiDialog.this.getWindow().getDecorView(), null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentLayout.clearAnimation();
                dismiss();
            }
        }, 500);
    }

    @SuppressLint("SetTextI18n")
    public void showWithAnim() {
        if (mContext == null) {
            return;
        }
        // Content is hidden before show() so only the window appears first; it becomes visible
        // only once the decor view's fade-in ends.
        contentLayout.setVisibility(View.GONE);
        // When already showing, show() is skipped but both animations still replay.
        if (!isShowing()) {
            show();
        }
        ViewAnimationHelper.fadeInView(ScaleSearchWifiDialog.this.getWindow().getDecorView(), new AnimatorListenerAdapter() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentLayout.setVisibility(View.VISIBLE);
                // The tips are reset here because a row click overwrites them with the password
                // prompt.
                tipsTitleTv.setText("\"WI-FI 连接\"");
                tipsContentTv.setText("请使用信号最佳的Wi-Fi网络");

                ViewAnimationHelper.slideUpInFade(contentLayout, 500, 300, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        contentLayout.clearAnimation();
                    }

                });
            }
        });
    }

    public void showPasswordLayout() {
        // Three steps run in order: the list exits, then the password panel enters, and only after
        // that is the list set GONE and both views' animations cleared.
        ViewAnimationHelper.fadeSlideOutLeft(listLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ViewAnimationHelper.slideInFromRight(passwordLayout, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        listLayout.setVisibility(View.GONE);
                        listLayout.clearAnimation();
                        passwordLayout.clearAnimation();
                    }
                });
            }
        });

    }

    public void showSearchFailLayout() {
        // The list hides at once, while the failure panel is made visible only in onAnimationStart
        // so it does not show before its entry animation begins.
        wifiRv.setVisibility(View.GONE);
        ViewAnimationHelper.slideUpInFade(searchFailLayout, 800, 500, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                searchFailLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                searchFailLayout.clearAnimation();
            }
        });
    }

    public void refreshWifiList(ArrayList<WifiBasicInfo> wifiBasicInfos, boolean searchFinish) {
        // The tip text, text color and background shape all follow searchFinish, switching between
        // the finished and the in-progress style together.
        searchTipsTv.setText(searchFinish ? "搜索完毕" : "搜索中");
        searchTipsTv.setTextColor(searchFinish ? ContextCompat.getColor(mContext, R.color.app_theme_blue) :
                ContextCompat.getColor(mContext, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50));
        searchTipsTv.setBackground(searchFinish ? ContextCompat.getDrawable(mContext, com.fenvatia.haoqing.res.common.R.drawable.shape_00bec5_corner_15_alpha4) :
                ContextCompat.getDrawable(mContext, com.fenvatia.haoqing.res.common.R.drawable.shape_343c49_corner_15_alpha4));

        // Only a non-null, empty list with searchFinish true reaches the failure panel. For
        // example, an empty list with false still takes this branch and shows an empty list, an
        // empty list with true shows the failure panel, and a null list updates only the tip.
        if (wifiBasicInfos == null || wifiBasicInfos.size() != 0 || !searchFinish) {
            // A null list returns here after the tip update, leaving the RecyclerView and its
            // contents as they were, including still GONE after a failed search.
            if (wifiBasicInfos == null || wifiSearchAdapter == null || wifiRv == null) {
                return;
            }
            wifiRv.setVisibility(View.VISIBLE);
            wifiSearchAdapter.setWifiList(wifiBasicInfos);
            wifiRv.scheduleLayoutAnimation();
        } else {
            showSearchFailLayout();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setSearchListener(WifiSearchListener searchListener) {
        listener = searchListener;
        // Fades the failure panel out, switches the tip to the searching state through
        // refreshWifiList(null, false), then asks the listener to scan again; the RecyclerView
        // stays hidden until the next non-null list arrives.
        researchBtn.setOnClickListener(v -> {
            // Repeated taps are filtered by view id through isRapidRepeat; the click is tracked
            // either way.
            if (!TouchAreaHelper.isRapidRepeat(v.getId())) {
                ViewAnimationHelper.playAlphaOut(searchFailLayout, null);
                refreshWifiList(null, false);
                if (listener != null) {
                    listener.onResearch();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Row clicks do nothing until this method is called, since the adapter's click listener is
        // set only here.
        wifiSearchAdapter.setOnWifiClickListener((wifiName, position) -> {
            showPasswordLayout();
            tipsTitleTv.setText("输入密码");
            tipsContentTv.setText("请输入 " + wifiName + " 网络的密码");
            passwordEt.setHint("请输入WI-FI：" + wifiName + " 的密码");

            // The confirm listener is replaced on every row click, so it submits the position of
            // the most recently chosen network.
            passwordConfirmBtn.setOnClickListener(v -> {
                if (!TouchAreaHelper.isRapidRepeat(v.getId()) && listener != null) {
                    // Null editor text is sent as an empty string; the listener receives the typed
                    // text and the adapter position, not the network name.
                    String password = passwordEt.getText() == null ? "" : passwordEt.getText().toString();
                    listener.onPasswordConfirmed(password, position);
                    dismissWithAnim();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        });

    }

    /**
     * Callbacks to the dialog's owner: onResearch asks for a new scan, and onPasswordConfirmed
     * carries the typed password and the chosen row's adapter position.
     */
    public interface WifiSearchListener {
        void onResearch();

        void onPasswordConfirmed(String pass, int wifiPosition);
    }
}
