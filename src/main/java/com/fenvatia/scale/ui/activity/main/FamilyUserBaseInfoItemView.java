/*
 * Shows one slidable family-member row. After inflation the row finds its child views, hooks click
 * listeners and registers itself as its own slide listener. bindData fills the name, relation,
 * text colours and avatar from a FamilyMemberItem, restores the row's stored open state, and turns
 * sliding on or off by the member's puid. onSlideStateChanged writes the open state back into the
 * item and keeps the shared FamilySlideAdapter.slideCount counter in step. It tells the adapter
 * when a row opens while the counter already stood at one or more.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.fastdevelop.image.ImageLoader;
import com.ly.fastdevelop.util.LogUtil;
import com.fenvatia.scale.R;
import constants.Constants;
import com.fenvatia.scale.common.NameUtil;
import com.fenvatia.scale.common.RelationUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.component.RoundImageView;
import com.fenvatia.haoqing.logic.bean.UserBase;

public class FamilyUserBaseInfoItemView extends SlideItemLayout implements SlideItemLayout.OnSlideListener
{
    RoundImageView avatarView;
    TextView nameText;
    Button deleteButton;
    LinearLayout slideContent;
    TextView relationText;
    private UserBase bean;
    SlideItemLayout slideLayout;
    FamilyMemberItem slideState;
    private ImageLoader imageLoader;
    private Context context;
    FamilySlideAdapter listener;
    
    public FamilyUserBaseInfoItemView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.context = context;
    }
    
    public FamilyUserBaseInfoItemView(final Context context, final AttributeSet set) {
        super(context, set);
        this.context = context;
    }
    
    public FamilyUserBaseInfoItemView(final Context context) {
        super(context);
        this.context = context;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initImageLoader();
        this.initViews();
        this.setOnSlideListener((SlideItemLayout.OnSlideListener)this);
        this.setSlideInterpolator(new LinearInterpolator());
    }
    
    private void initImageLoader() {
        this.imageLoader = ImageLoader.getInstance(this.getContext());
        this.imageLoader.setCacheDir(Constants.IMAGE_CACHE_DIR);
    }
    
    private void initViews() {
        this.avatarView = (RoundImageView)this.findViewById(R.id.img_member_avatar);
        this.nameText = (TextView)this.findViewById(R.id.tv_member_name);
        this.deleteButton = (Button)this.findViewById(R.id.btn_member_delete);
        this.relationText = (TextView)this.findViewById(R.id.tv_member_relation);
        this.slideContent = (LinearLayout)this.findViewById(R.id.item_slide_content);
        this.slideContent.setOnClickListener(new MemberItemClickListener(this));
        this.deleteButton.setOnClickListener(new MemberDeleteClickListener(this));
    }
    
    public void bindData(final FamilySlideAdapter listener, final FamilyMemberItem slideState) {
        // A null item returns early, so the row keeps showing whatever it was last bound to.
        if (slideState == null) {
            return;
        }
        this.listener = listener;
        this.slideState = slideState;
        this.bean = slideState.getUser();
        // Status 3 hides the row with GONE (8); any other status makes it VISIBLE (0).
        if (this.bean.getStatus() == 3) {
            this.setVisibility(8);
        }
        else {
            this.setVisibility(0);
        }
        this.nameText.setText(NameUtil.formatName(this.bean.getRealName()));
        this.relationText.setText("(" + RelationUtil.getRelationName(this.bean.getRelevance(), this.context) + ")");
        // Highlight the member that is currently selected
        if (this.bean.getUserId() == UserManager.getInstance().getCurrentUserId()) {
            this.nameText.setTextColor(this.getResources().getColor(R.color.tab_slide_text_chexked));
            this.relationText.setTextColor(this.getResources().getColor(R.color.tab_slide_text_chexked));
        }
        else {
            this.nameText.setTextColor(this.getResources().getColor(R.color.white));
            this.relationText.setTextColor(this.getResources().getColor(R.color.white));
        }
        // A null avatar URL becomes an empty string before loading. The sex value picks the man or
        // woman default head for both drawable arguments.
        String avatarUrl = "";
        if (this.bean.getAvatarUrl() != null) {
            avatarUrl = this.bean.getAvatarUrl();
        }
        // For user id -1 no image is loaded, so the avatar keeps whatever the reused row last
        // displayed.
        if (this.bean.getUserId() != -1) {
            if ("1".equals(String.valueOf(this.bean.getSex()))) {
                this.imageLoader.displayImage(avatarUrl, this.avatarView, R.drawable.info_avatarman, R.drawable.info_avatarman);
            }
            else {
                this.imageLoader.displayImage(avatarUrl, this.avatarView, R.drawable.info_avatarwoman, R.drawable.info_avatarwoman);
            }
        }
        // Restores the item's stored open state, so a reused row matches the member it now shows
        // rather than the one it showed before.
        if (this.slideState.isOpen()) {
            this.openSlide(false, true);
        }
        else {
            this.closeSlide(false);
        }
        final int userId = this.bean.getUserId();
        final int puid = this.bean.getPuid();
        LogUtil.debug("", "bean puid:" + puid + " userid:" + userId);
        // Main account (puid 0) cannot slide; family members can
        if (puid == 0) {
            // Clearing bit 0 and then bit 1 turns off both slide flags, e.g. flags 3 become 2 and
            // then 0. The other branch sets them, so 0 becomes 1 and then 3.
            final int flags = this.getSlideFlags();
            this.setSlideFlags(flags & 0xFFFFFFFE);
            this.setSlideFlags((flags & 0xFFFFFFFE) & 0xFFFFFFFD);
            // INVISIBLE (4) hides the relation text but keeps its space in the layout.
            this.relationText.setVisibility(4);
        }
        else {
            final int flags = this.getSlideFlags() | 0x1;
            this.setSlideFlags(flags);
            this.setSlideFlags(flags | 0x2);
            this.relationText.setVisibility(0);
        }
    }
    
    @Override
    public void onSlideOffset(final float n) {
    }
    
    @Override
    public void onSlideStateChanged(final int n) {
        // State 4 is handled as opened: the item records it and the shared counter grows. When the
        // counter passes 1 (say from 1 to 2), the adapter receives this member's id and name.
        if (n == 4) {
            this.slideState.setOpen(true);
            FamilySlideAdapter.slideCount++;
            if (FamilySlideAdapter.slideCount > 1) {
                this.listener.onMemberSlideOpened(this.bean.getUserId(), this.bean.getRealName());
            }
        }
        else if (this.slideState != null && this.slideState.isOpen()) {
            this.slideState.setOpen(false);
            FamilySlideAdapter.slideCount--;
        }
    }
}
