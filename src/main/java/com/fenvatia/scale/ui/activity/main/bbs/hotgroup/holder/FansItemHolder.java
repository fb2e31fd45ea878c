package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.CardUserGroupBean;

/**
 * One row of the fans or follows list of MyAttentionFansActivity (older-version helper, written from that screen,
 * which builds it with the list's type and binds each user to it): the user's name and description, the divider
 * under every row but the last.
 */
public class FansItemHolder extends RecyclerView.ViewHolder {

    private final TextView nameText;
    private final TextView descriptionText;
    private final View divider;

    public FansItemHolder(View itemView, Activity activity, int listType) {
        super(itemView);
        nameText = itemView.findViewById(R.id.fans_item_name);
        descriptionText = itemView.findViewById(R.id.fans_item_description);
        divider = itemView.findViewById(R.id.fans_item_divider);
    }

    public void bind(CardUserGroupBean user, boolean last) {
        nameText.setText(user.getRealName());
        descriptionText.setText(user.getDescription());
        divider.setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
