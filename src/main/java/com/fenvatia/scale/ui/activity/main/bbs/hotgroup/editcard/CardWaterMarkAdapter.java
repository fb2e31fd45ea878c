package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.preferences.BodyDataHelper;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.common.CustomSignPhotoView;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.CardSubTag;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.CardWaterMark;

import java.util.List;

import display.DensityUtil;

/**
 * The card editor's watermarks (older-version adapter, written from HotGroupEditPhotoActivity): icon over title, the
 * picked one (select state 2) marked; picking one shows it on the card picture (a built-in one, type 1, the body
 * index of the latest weighing; one handed in, its id and title) and keeps its id and title for the upload. A
 * watermark without a title shows the title the screen gives for its position.
 */
public class CardWaterMarkAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final Context context;
    private final List<CardSubTag> marks;
    private CustomSignPhotoView photoView;
    private int[] titleIds = new int[0];

    public CardWaterMarkAdapter(Context context, List<CardSubTag> marks) {
        this.context = context;
        this.marks = marks;
    }

    public void setTitleIds(int[] titleIds) {
        this.titleIds = titleIds;
    }

    public void bindPhotoView(CustomSignPhotoView photoView) {
        this.photoView = photoView;
    }

    /** Picks the watermark at position; refresh redraws the row (false when the row already shows it picked). */
    public void selectItem(int position, boolean refresh) {
        for (int i = 0; i < marks.size(); i++) {
            ((CardWaterMark) marks.get(i)).setSelectState(i == position ? 2 : 1);
        }
        CardWaterMark mark = (CardWaterMark) marks.get(position);
        String title = titleOf(position);
        BodyDataHelper.setUploadWatermark(mark.getId(), title);
        if (photoView != null) {
            if (mark.getType() == 1) {
                photoView.setDefaultCardText(String.valueOf(BodyDataHelper.getBodyIndex()));
            } else {
                photoView.showCardWithType(mark.getId(), title, 6);
            }
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectItem(position, true);
    }

    private String titleOf(int position) {
        String title = ((CardWaterMark) marks.get(position)).getTitle();
        if (title == null && position < titleIds.length) {
            title = context.getString(titleIds[position]);
        }
        return title == null ? "" : title;
    }

    @Override
    public int getCount() {
        return marks.size();
    }

    @Override
    public Object getItem(int position) {
        return marks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((CardWaterMark) marks.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardWaterMark mark = (CardWaterMark) marks.get(position);
        int size = DensityUtil.dip2px(50);
        int padding = DensityUtil.dip2px(6);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(padding, padding, padding, padding);
        ImageDraweeView icon = new ImageDraweeView(context);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        AppImageManager.getInstance().loadImage(mark.getIcon(), icon, 0, 0);
        TextView title = new TextView(context);
        title.setText(titleOf(position));
        title.setTextColor(Color.WHITE);
        item.addView(title);
        item.setBackgroundColor(mark.getSelectState() == 2
                ? context.getResources().getColor(R.color.title_blue) : Color.TRANSPARENT);
        return item;
    }
}
