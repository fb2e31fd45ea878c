/*
 * Shows a row of 16dp icons, one per user tag, by reusing existing child ImageViews and adding new
 * ones when the list outgrows them. setUserTagsWithMargins stores the list and margins, which
 * getIdentifyLabelWith later uses to estimate the row's width, and getTypeIconResId maps each tag
 * type to a drawable or -1. setTagTextColor lets a caller tint a separate TextView depending on
 * whether the tags include type 110.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.UserTags;

import java.util.List;

public class MCIdentifyLabelLayout extends LinearLayout {

    /**
     * Margins from the last call with a non-null list; getIdentifyLabelWith counts both once per
     * tag.
     */
    private int marginLeft = 0;
    private int marginRight = 0;

    /**
     * Last list passed in, including null; kept whole even when some tags map to no icon.
     */
    private List<UserTags> userTagsList;

    public MCIdentifyLabelLayout(Context context) {
        this(context, null);
    }

    public MCIdentifyLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCIdentifyLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUserTags(List<UserTags> userTagsList) {
        // Zero margins, so newly added icons sit flush against each other.
        setUserTagsWithMargins(userTagsList,0, 0, 0, 0);
    }

    public void setUserTagsWithMargins(List<UserTags> userTagsList, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.userTagsList = userTagsList;

        int childCount = getChildCount();

        // Null hides every child but leaves them attached for reuse, and keeps the previously
        // stored margins.
        if (userTagsList == null) {
            for (int i = 0; i < childCount; i++) {
                View iv = getChildAt(i);
                iv.setVisibility(View.GONE);
            }
            return;
        }

        marginLeft = leftMargin;
        marginRight = rightMargin;

        int tagSize = userTagsList.size();
        // Example: with 2 children and 4 tags, children 0 and 1 get the first two icons and two
        // new ImageViews are added for tags 2 and 3.
        if (tagSize > childCount) {
            // 大于已经存在的，则复用,之后没存在的新增
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);

                UserTags userTags = userTagsList.get(i);
                int type = userTags.getType();

                int resId = getTypeIconResId(type);
                // An unknown type hides this child and those after it, and no new views are added.
                if (resId == -1) {
                    for (int j = i; j < childCount; j++) getChildAt(j).setVisibility(View.GONE);
                    return;
                }

                // The cast requires every child to be an ImageView, so no other kind of child may
                // be added to this layout.
                ImageView iv = (ImageView) child;
                iv.setVisibility(View.VISIBLE);
                iv.setBackgroundResource(resId);
            }

            // Unlike the reuse loop, an unknown type here stops adding without hiding anything, so
            // earlier icons stay visible.
            for (int i = childCount; i < tagSize; i++) {
                UserTags userTags = userTagsList.get(i);
                int type = userTags.getType();

                int resId = getTypeIconResId(type);
                if (resId == -1) break;

                ImageView imageView = new ImageView(getContext());
                // Fixed 16dp square, matching the tagWidth that getIdentifyLabelWith assumes.
                LinearLayout.LayoutParams layoutParams = new LayoutParams(DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F));
                // The first icon in the row gets no margins; reused children keep the margins they
                // were created with, so new margins apply only to newly added views.
                if (i != 0) layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(resId);

                addView(imageView);
            }
            return;
        }

        // Example: with 4 children and 2 tags, children 0 and 1 show icons and children 2 and 3
        // are hidden.
        if (tagSize <= childCount) {
            for (int i = 0; i < childCount; i++) {
                View iv = getChildAt(i);
                // 存在有tag的，复用
                if (i < tagSize) {
                    UserTags userTags = userTagsList.get(i);
                    int type = userTags.getType();

                    int resId = getTypeIconResId(type);
                    // An unknown type here hides this child and all children after it.
                    if (resId == -1) {
                        // Lowering tagSize to i sends every later child into the hide step below.
                        tagSize = i;
                        iv.setVisibility(View.GONE);
                        continue;
                    }

                    iv.setVisibility(View.VISIBLE);
                    ((ImageView)iv).setBackgroundResource(resId);
                    continue;
                }
                // 多余了，隐藏掉
                iv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns 0 for a null or empty list; otherwise this view's own left margin plus, per tag, the
     * icon width and the stored left and right margins. Example: left margin 10, margins 4 and 4,
     * tagWidth 48px and 3 tags give 10 + 3 × 56 = 178.
     */
    public int getIdentifyLabelWith() {
        if (userTagsList == null || userTagsList.size() == 0) {
            return 0;
        }

        // Requires layout params of type MarginLayoutParams to be set on this view, or this cast
        // or the read below fails.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();

        int leftMargin = layoutParams.leftMargin;

        int tagWidth = DensityUtils.dpToPx(16.0F);

        int tagSize = userTagsList.size();

        return leftMargin + tagSize * (marginLeft + marginRight + tagWidth);
    }

    public List<UserTags> getUserTagsList() {
        return userTagsList;
    }

    /**
     * Type 110 anywhere in the list overrides the given color with a fixed one; otherwise, and for
     * a null or empty list, the given color is used.
     */
    public void setTagTextColor(TextView textView, int color) {
        if (userTagsList == null || userTagsList.size() == 0) {
            textView.setTextColor(color);
            return;
        }

        int talentColor = 0xFFFF533E;
        for (UserTags userTags : userTagsList) {
            if (userTags.getType() == 110) {
                textView.setTextColor(talentColor);
                return;
            }
        }

        textView.setTextColor(color);
    }

    /**
     * Returns -1 for any type not listed, which setUserTagsWithMargins treats as the end of the
     * icons it shows.
     */
    public int getTypeIconResId(int type) {
        int resId = -1;
        switch (type) {
            case 1: {
                resId = R.drawable.ic_mc_man_rank;
                break;
            }
            case 2: {
                resId = R.drawable.ic_mc_goddes_rank;
                break;
            }
            case 110: {
                resId = R.drawable.ic_mc_talent;
                break;
            }
            case 3: {
                resId = R.drawable.ic_mc_perseverance_rank;
                break;
            }
            case 4: {
                resId = R.drawable.ic_mc_new_people_rank;
                break;
            }
            case 5: {
                resId = R.drawable.ic_mc_coach;
                break;
            }
        }
        return resId;
    }
}
