package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.prefs.BubblePrefs;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.common.CustomSignPhotoView;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.CardSubTag;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.CardTextLabel;

import java.util.List;

import display.DensityUtil;

/**
 * The card editor's character tags (older-version adapter, written from HotGroupEditPhotoActivity): one picked at a
 * time; the picked tag stands on the card picture as a tag and its text is kept (BubblePrefs.getSavedTag) for the
 * clock-in text; a tap on the picked tag, or its removal from the clock-in text, drops it again.
 */
public class CardTagAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final Context context;
    private final List<CardSubTag> labels;
    private CustomSignPhotoView photoView;
    private int selectedId = -1;

    public CardTagAdapter(Context context, List<CardSubTag> labels) {
        this.context = context;
        this.labels = labels;
    }

    public void bindPhotoView(CustomSignPhotoView photoView) {
        this.photoView = photoView;
    }

    public void setSelectedTag(int tagId) {
        selectedId = tagId;
        notifyDataSetChanged();
    }

    /** Puts the tag with this id on the card picture. */
    public void applyTag(int tagId) {
        CardTextLabel label = find(tagId);
        if (label == null || photoView == null) {
            return;
        }
        photoView.dismissTagById(tagId);
        photoView.addTagLayout(label.getName(), label.getId(), label.getType(), 0, 0, false, true, 1);
    }

    /** The tag is no longer picked: off the card and out of the kept text. */
    public void removeTag(int tagId) {
        if (tagId == selectedId) {
            selectedId = -1;
            BubblePrefs.setSavedTag("");
        }
        if (photoView != null) {
            photoView.dismissTagById(tagId);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CardTextLabel label = (CardTextLabel) labels.get(position);
        if (label.getId() == selectedId) {
            removeTag(selectedId);
            return;
        }
        if (selectedId != -1) {
            removeTag(selectedId);
        }
        setSelectedTag(label.getId());
        BubblePrefs.setSavedTag(label.getName());
        applyTag(label.getId());
    }

    private CardTextLabel find(int tagId) {
        for (CardSubTag tag : labels) {
            if (tag instanceof CardTextLabel && ((CardTextLabel) tag).getId() == tagId) {
                return (CardTextLabel) tag;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((CardTextLabel) labels.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardTextLabel label = (CardTextLabel) labels.get(position);
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = DensityUtil.dip2px(10);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(label.getName());
        view.setTextColor(Color.WHITE);
        boolean selected = label.getId() == selectedId;
        view.setBackgroundColor(selected ? context.getResources().getColor(R.color.title_blue) : Color.TRANSPARENT);
        return view;
    }
}
