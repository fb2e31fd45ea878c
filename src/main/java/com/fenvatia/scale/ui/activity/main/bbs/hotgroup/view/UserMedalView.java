/*
 * Shows one medal as an icon, a name and a description inflated from a layout, and tracks whether
 * the medal is owned and whether a tips mask should appear over it. setMedal has to run first,
 * because setMedalClockedDay and updateOwned read the stored MedalBean. setIsOwenedMedal clears
 * the tips flag and setMedalClockedDay recomputes it, so the clocked day must be set after
 * ownership. updateMaskView reads that flag and either creates the mask once inside a panel the
 * caller supplies or toggles its visibility on later calls.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.common.KeyboardUtil;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.scale.ui.view.CustomTextView;

public class UserMedalView extends RelativeLayout {
    private CustomTextView nameView;
    private CustomTextView descView;
    private ImageView iconView;
    private String ownedIconUrl;
    private String disabledIconUrl;
    private MedalBean medalBean;
    private boolean owned = false;
    private View maskView;
    private int medalClockedDay;
    private boolean showMaskTips = false;
    /**
     * Mask width is converted from 38dp to pixels when the field is initialised; the 21dp mask
     * height is converted in createMaskView.
     */
    private int maskWidth = DensityUtil.dpToPx(38.0F);
    public UserMedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * An owned medal takes the big icon and falls back to the small one when the big URL is empty;
     * otherwise the disabled pair is used the same way. The result can still be empty or null when
     * both URLs of the chosen pair are.
     */
    private String pickIconUrl(MedalBean medalBean, boolean showOwnedImage) {
        String iconUrl = null;
        if (showOwnedImage) {
            iconUrl = medalBean.getBigIconUrl();
            if (StringUtil.isEmpty(iconUrl)) {
                iconUrl = medalBean.getSmallIconUrl();
            }
        }
        else {
            iconUrl = medalBean.getDisableBigIconUrl();
            if (StringUtil.isEmpty(iconUrl)) {
                iconUrl = medalBean.getDisableSmallIconUrl();
            }
        }
        return iconUrl;
    }

    private void createMaskView() {
        maskView = new View(getContext());
        // LayoutParams resolves to RelativeLayout.LayoutParams through the superclass, which
        // matches the RelativeLayout panel the mask is later added to.
        LayoutParams maskLayoutParams = new LayoutParams(maskWidth, DensityUtil.dpToPx(21.0F));
        maskView.setLayoutParams(maskLayoutParams);
        maskView.setBackgroundDrawable(getContext().getResources()
                .getDrawable(R.drawable.medal_get_tips));
    }

    private void initViews() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(
                R.layout.hotgroup_user_medal_item_layout, this, true);
        iconView = (ImageView) findViewById(R.id.hotgroup_user_medal_img);
        nameView = (CustomTextView) findViewById(R.id.hotgroup_user_medal_name_tv);
        descView = (CustomTextView) findViewById(R.id.hotgroup_user_medal_des_tv);
    }

    public void setMedal(MedalBean medalBean, boolean isOwnedMedal) {
        // Ownership is set before anything else because it also clears showMaskTips, so a tips
        // flag left from an earlier medal does not carry over.
        setIsOwenedMedal(isOwnedMedal);
        this.medalBean = medalBean;
        ownedIconUrl = pickIconUrl(medalBean, true);
        disabledIconUrl = pickIconUrl(medalBean, false);
        // The displayed icon follows the current ownership, while both candidate URLs are kept in
        // fields.
        setMedalSrc(pickIconUrl(medalBean, isOwned()));
        setMedalName(medalBean.getMedalName());
        setMedalDescription(medalBean.getMedalDesc());
    }

    public boolean isMaskTipsShown() {
        return showMaskTips;
    }

    public boolean isOwned() {
        return owned;
    }

    public View getMaskView() {
        return maskView;
    }

    public MedalBean getMedalBean() {
        return medalBean;
    }

    public int getMedalClockedDay() {
        return medalClockedDay;
    }

    public void setIsOwenedMedal(boolean isOwnedMedal) {
        this.owned = isOwnedMedal;
        showMaskTips = false;
    }

    /**
     * Tips show only when the clocked day reaches the medal's condition exactly, both are non-zero
     * and the medal is not yet owned. For example, with conditionDays 7, day 7 on an unowned medal
     * gives true, while day 6, day 0 or an owned medal gives false.
     */
    public void setMedalClockedDay(int day) {
        this.medalClockedDay = day;
        showMaskTips = this.medalClockedDay == medalBean.getConditionDays()
                && medalClockedDay != 0 && medalBean.getConditionDays() != 0 && !owned;
    }

    public void setMedalDescription(String description) {
        this.descView.setText(description);
    }

    public void setMedalName(String name) {
        this.nameView.setText(name);
    }

    public void setMedalSrc(String imgUrl) {
        AppImageManager.getInstance().loadImage(imgUrl, iconView, R.drawable.hotgroup_self_clock_user_medal_default,
                R.drawable.hotgroup_self_clock_user_medal_default);
    }

    /**
     * Returns true only when ownership actually changed. In that case it clears the tips flag and
     * reloads the icon for the new state; an unchanged value returns false and touches nothing. An
     * existing mask stays as it is until updateMaskView runs again.
     */
    public boolean updateOwned(boolean owned) {
        if (owned != isOwned()) {
            setIsOwenedMedal(owned);
            setMedalSrc(pickIconUrl(medalBean, isOwned()));
            return true;
        }
        return false;
    }

    /**
     * There are three outcomes: the first call with tips due creates and places the mask in
     * panelView, later calls with tips due make it visible again, and calls with no tips due hide
     * an existing mask.
     */
    public void updateMaskView(RelativeLayout panelView) {
        if (isMaskTipsShown()) {
            // The mask is created only once, so a different panelView passed on a later call is
            // ignored. If panelView is null at that point, nothing is created.
            if (maskView == null) {
                if (panelView != null) {
                    createMaskView();
                    panelView.addView(maskView);
                    int[] location = KeyboardUtil.getViewLocation(this);
                    int[] panelLocation = KeyboardUtil.getViewLocation(panelView);
                    // X and Y are the differences between this view's location and the panel's,
                    // plus 25dp and 5dp, giving a position inside the panel.
                    maskView.setX(location[0] - panelLocation[0] + DensityUtil.dpToPx(25.0F));
                    maskView.setY(location[1] - panelLocation[1] + DensityUtil.dpToPx(5.0F));
                }
            }
            else {
                maskView.setVisibility(View.VISIBLE);
            }
        }
        else if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
    }
}
