/*
 * Chooses a default avatar drawable when a user has no uploaded avatar: a null view is ignored,
 * sex 1 gets the male background and any other value, including 0 or unexpected codes, gets the
 * female one.
 */
package com.fenvatia.haoqing.community.view;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public class GenderAvatarHelper {

    /**
     * 未上传头像 根据性别显示默认头像
     */
    public static void setGenderAvatarBg(ImageDraweeView avatarView, int sex) {
        if (avatarView == null) {
            return;
        }
        if (sex == 1) { //1: 男
            avatarView.setImageResourceId(R.drawable.setting_male_bg);
        } else {
            avatarView.setImageResourceId(R.drawable.setting_female_bg);
        }
    }
}
