/*
 * Shows a full-screen, dimmed popup with a title, a message, an optional image and at most one
 * button, all filled from the PopupWindowBean held by AbstractPopupWindow. The one-argument
 * constructor sets the window's size, background and touchability. getLayout inflates the layout,
 * caches its views and attaches the listeners. showBottom shows the window and then copies the
 * bean into those views. Pressing the button stops the family service from ServiceRegistry and
 * dismisses the window.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.maiwidget.ui.dialog.PopupWindowBean;

import app.registry.ServiceRegistry;
import app.util7.FontCache;

/**
 * 家庭用户的提示弹窗
 */
public class UserFamilyHintWindow extends AbstractPopupWindow {


    public Context context = null;
    /**
     * Set only by the one-argument constructor, and used by getLayout to inflate the window's
     * view.
     */
    public LayoutInflater inflater = null;

    public AppCompatTextView titleTv = null;

    public AppCompatTextView promptTv = null;

    public ImageView imgIv = null;

    public AppCompatTextView okTv = null;

    public LinearLayout bgLayout = null;

    public LinearLayout hintLayout = null;

    public Typeface titleTypeface = null;

    public Typeface contentTypeface = null;


    public UserFamilyHintWindow(Context context, int rId) {
        super(context, rId);
    }

    public UserFamilyHintWindow(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        setTouchable(true);
        // Alpha 0xCC over black gives a mostly opaque dark scrim across the whole screen behind
        // the content.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);

        titleTypeface = FontCache.getBoldTypeface(this.context);
        contentTypeface = FontCache.getBoldTypeface(this.context);
    }

    @Override
    public View getLayout() {
        final View v = inflater.inflate(R.layout.family_user_prompt_window, null);

        titleTv = v.findViewById(R.id.id_title_tv);
        promptTv = v.findViewById(R.id.id_prompt_tv);
        imgIv = v.findViewById(R.id.id_img_iv);
        okTv = v.findViewById(R.id.id_ok_tv);
        bgLayout = v.findViewById(R.id.id_bg_layout);
        hintLayout = v.findViewById(R.id.id_hint_layout);

        initEvent();
        return v;
    }

    /**
     * With no bean this returns at once and the layout keeps its own text. A null title or message
     * becomes empty text. The first color entry is used as a drawable resource id for the image,
     * and the first item becomes the button label. A null or empty list hides the image or the
     * button instead.
     */
    private void initData() {
        PopupWindowBean bean = getPopupWindowBean();
        if (bean == null) {
            return;
        }
        titleTv.setText(bean.getTitle() == null ? "" : bean.getTitle());
        promptTv.setText(bean.getMessage() == null ? "" : bean.getMessage());

        if (bean.getColors() != null && bean.getColors().size() > 0) {
            imgIv.setBackgroundResource(bean.getColors().get(0));
        } else {
            imgIv.setVisibility(View.GONE);
        }

        if (bean.getItems() != null && bean.getItems().size() > 0) {
            okTv.setText(bean.getItems().get(0));
        } else {
            okTv.setVisibility(View.GONE);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // bgLayout shares this listener, but only the button id acts. The isShowing check
            // keeps a tap on a window that is no longer showing from stopping the family service.
            if (v.getId() == R.id.id_ok_tv) {
                if (isShowing()) {
                    ServiceRegistry.getInstance().getFamily().stop();
                    dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void initEvent() {
        okTv.setOnClickListener(clickListener);
        bgLayout.setOnClickListener(clickListener);
        hintLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;  //消费掉手势操作，不传递给下层
            }
        });
    }

    @Override
    public boolean isShowFullScreen() {
        return true;
    }

    @Override
    public void showBottom() {
        super.showBottom();
        // Runs after the superclass shows the window, so the bean is read anew on every show. It
        // uses the views found in getLayout, which must have run first.
        initData();
    }
}
