/*
 * Shows search suggestions in a list whose row 0 repeats the typed keyword with a search icon,
 * while each later row shows one suggestion with the keyword tinted where it occurs. getItemCount
 * adds one for the keyword row, so binding and clicking both shift the position by one to index
 * items. updateItems replaces or appends suggestions, setKeyword redraws only row 0, and reset
 * empties both the list and the keyword. Tapping any row hands its text and maxLength to the
 * listener.
 */
package com.fenvatia.haoqing.course.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.R;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;
import app.date.StringUtil;

public class CourseSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final CourseSearchActivity.SearchCallback listener;
    /**
     * Not used by the adapter itself; it is passed unchanged to every onSearch call.
     */
    public final int maxLength;
    public String keyword;
    /**
     * Suggestion texts; the entry at index i is drawn at adapter position i + 1.
     */
    public final List<String> items;

    public CourseSearchAdapter(Context context, int maxLength, CourseSearchActivity.SearchCallback listener) {
        this.context = context;
        this.listener = listener;
        this.maxLength = maxLength;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The extra row is the keyword row, so an empty list still shows one row.
        return items.size() + 1;
    }

    /**
     * With isSearch true the list is replaced, otherwise appended; for example, 3 items plus an
     * appended 2 gives 5 items and an item count of 6.
     */
    public void updateItems(List<String> list, boolean isSearch) {
        if (isSearch) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void reset() {
        items.clear();
        keyword = "";
        notifyDataSetChanged();
    }

    /**
     * Suggestion highlights keep the old keyword until those rows are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchTipViewHolder viewHolder = (SearchTipViewHolder) holder;
        // Row 0 echoes the typed keyword, the following rows are suggestions
        if (position == 0) {
            // Both branches set the divider margin and icon visibility because holders are reused
            // across positions, and a reused holder would otherwise keep the previous row's
            // layout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.divider.getLayoutParams();
            params.leftMargin = 0;
            viewHolder.divider.setLayoutParams(params);

            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.tipText.setText(context.getResources().getString(R.string.course_search_tip, keyword));
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.divider.getLayoutParams();
            params.leftMargin = DensityUtils.dpToPx(context, 16.0F);
            viewHolder.divider.setLayoutParams(params);

            viewHolder.icon.setVisibility(View.GONE);
            // Undo the shift for the keyword row; position 1 maps to items[0].
            int pos = position - 1;
            if (pos < 0 || pos >= items.size()) return;
            String item = items.get(pos);
            if (StringUtil.isNullOrEmpty(item)) return;

            // indexOf is case-sensitive and finds only the first match, so only that occurrence is
            // tinted; for example, "yoga yoga" with keyword "yoga" tints characters 0 to 4.
            int start = item.indexOf(keyword);
            SpannableString spannableString = new SpannableString(item);
            if (start >= 0 && start + keyword.length() <= item.length()) {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources()
                                .getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue)), start,
                        start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.tipText.setText(spannableString);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchTipViewHolder(LayoutInflater.from(context).inflate(R.layout.course_search_tip_item, parent, false));
    }

    /**
     * As an inner class the holder reads the adapter's current keyword, items and listener when
     * the tap happens, not when it was built.
     */
    public class SearchTipViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView tipText;
        public final View divider;

        public SearchTipViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.search_icon);
            tipText = itemView.findViewById(R.id.tv_search_tip);
            divider = itemView.findViewById(R.id.line);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at tap time; if it is NO_POSITION (-1), pos becomes -2
                    // and fails the range check, so nothing is searched.
                    if (getAdapterPosition() == 0) {
                        listener.onSearch(keyword, maxLength);
                    } else {
                        int pos = getAdapterPosition() - 1;
                        if (pos >= 0 && pos < items.size()) {
                            listener.onSearch(items.get(pos), maxLength);
                        }
                    }
                }
                // Click tracking runs whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
