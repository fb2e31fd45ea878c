/*
 * Backs a tabbed message-center pager with five message fragments, all built once in the
 * constructor and handed back by position. The showFans flag picks a five-page layout, or a
 * four-page layout without the weight page. getItem and getPageTitle must map each position to the
 * same tab; titles do this by shifting the position rather than keeping a second table.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util7.ResourceUtils;
import com.fenvatia.scale.R;

public class MessageCenterPagerAdapter extends FragmentPagerAdapter {

    public final static int TAB_WEIGHT = 0; // 体重管理
    public final static int TAB_NOTICE = 1; // 通知
    public final static int TAB_LIKE = 2; // 获赞
    public final static int TAB_COMMENT = 3; // 评论
    public final static int TAB_FANS = 4; // 关注
    /**
     * When false, the weight page is left out, not the fans page, and every other page sits one
     * position lower.
     */
    private final boolean showFans;
    private final WeightMessageFragment weightFragment;
    private final SystemMessageFragment systemFragment;
    private final FindMessageFragmentNew likeFragment;
    private final FindMessageFragmentNew commentFragment;
    private final FindMessageFragmentNew fansFragment;
    /**
     * Indexed in the full five-page order, so each index equals the matching TAB_ constant.
     */
    private final int[] titleIds = {
            R.string.message_center_weight, R.string.message_center_notice,
            R.string.message_center_like, R.string.message_center_comment,
            R.string.message_center_fans
    };


    public MessageCenterPagerAdapter(FragmentManager fm, boolean showFans) {
        super(fm);
        this.showFans = showFans;
        weightFragment = new WeightMessageFragment();
        systemFragment = new SystemMessageFragment();
        likeFragment = new FindMessageFragmentNew();
        commentFragment = new FindMessageFragmentNew();
        fansFragment = new FindMessageFragmentNew();
        // The second arguments 2, 3 and 4 equal TAB_LIKE, TAB_COMMENT and TAB_FANS.
        likeFragment.setSource(MessageCenterUtils.getLikeMessageIds(), 2);
        commentFragment.setSource(MessageCenterUtils.getCommentMessageIds(), 3);
        fansFragment.setSource(MessageCenterUtils.getFansMessageIds(), 4);
    }

    @Override
    public int getCount() {
        // Four pages in the short layout: notice, like, comment and fans.
        return showFans ? 5 : 4;
    }

    @Override
    public Fragment getItem(int position) {
        if(showFans){
            switch (position){
                case 0:
                    return weightFragment;
                case 1:
                    return systemFragment;
                case 2:
                    return likeFragment;
                case 3:
                    return commentFragment;
                case 4:
                    return fansFragment;
            }
        }else {
            // Each case here is one below its five-page position, for example position 0 gives
            // systemFragment instead of weightFragment.
            switch (position){
                case 0:
                    return systemFragment;
                case 1:
                    return likeFragment;
                case 2:
                    return commentFragment;
                case 3:
                    return fansFragment;
            }
        }
        // Only reached for a position outside the range set by getCount.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(!showFans){
            // Realigns with the five-entry titleIds, for example position 0 becomes 1, the notice
            // title, which matches systemFragment from getItem.
            position = position + 1;
        }
        return ResourceUtils.getString(titleIds[position]);
    }
}
