package com.fenvatia.scale.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.UserTags;
import com.fenvatia.scale.R;

import java.util.List;

/**
 * The older version's identity tag dialog (written from its caller, the user's card page, which opens it with the
 * user's identity tags when the tag row is tapped): the name of each tag a row; a tap outside or on a row closes it.
 * Nothing is shown while the screen is finishing.
 */
public class IdentifyTagDialog extends Dialog {

    private final Activity activity;
    private final LinearLayout tagList;

    public IdentifyTagDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_identify_tags);
        setCanceledOnTouchOutside(true);
        tagList = findViewById(R.id.identify_tag_list);
    }

    public void showTags(List<UserTags> tags) {
        if (activity == null || activity.isFinishing() || tags == null || tags.isEmpty()) {
            return;
        }
        tagList.removeAllViews();
        for (UserTags tag : tags) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_identify_tag, tagList, false);
            row.setText(tag.getName() == null ? "" : tag.getName());
            row.setOnClickListener((View v) -> dismiss());
            tagList.addView(row);
        }
        show();
    }
}
