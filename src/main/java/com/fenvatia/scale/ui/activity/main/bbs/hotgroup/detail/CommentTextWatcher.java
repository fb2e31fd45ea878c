package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.fenvatia.scale.R;

import app.date.StringUtil;

/**
 * Keeps a comment within 300 (full-width characters counting two), as the card detail pager's comment field does: a
 * longer text is cut there and the limit told (older-version helper, written from SignDetailActivity and
 * NewSignDetailActivity).
 */
public class CommentTextWatcher implements TextWatcher {

    private static final int MAX_LENGTH = 300;

    private final Context context;

    public CommentTextWatcher(Context context) {
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtil.getDisplayWidth(s.toString()) > MAX_LENGTH) {
            Toast.makeText(context, context.getString(R.string.hotgroup_comment_tip), Toast.LENGTH_LONG).show();
            s.delete(StringUtil.getLengthLimitedIndex(s.toString(), MAX_LENGTH), s.length());
        }
    }
}
