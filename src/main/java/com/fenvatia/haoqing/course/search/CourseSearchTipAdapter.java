/*
 * Lists search suggestions under a fixed first row that offers to search the typed keyword itself,
 * and reports the tapped row's text to the search listener with the adapter's search type. The
 * owner supplies the keyword through setKeyword, which rebinds only row 0, and the suggestions
 * through addTips; clearTips empties both. Suggestion rows highlight the first occurrence of the
 * keyword in the theme color, so the highlight follows whatever keyword was last set when a row is
 * bound.
 */
package com.fenvatia.haoqing.course.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchTipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> tips;
    private final CourseSearchActivity.OnSearchItemClickListener listener;
    /**
     * Text for row 0 and the substring highlighted in suggestion rows; clearTips resets it to an
     * empty string.
     */
    private String keyword;
    private final int searchType;

    public CourseSearchTipAdapter(Context context, int searchType, CourseSearchActivity.OnSearchItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.searchType = searchType;
        this.tips = new ArrayList<>();
    }

    // Row 0 searches the typed keyword itself; the remaining rows are suggestions
    @Override
    public int getItemCount() {
        return tips.size() + 1;
    }

    public void addTips(List<String> tipList, boolean needClear) {
        if (needClear) {
            tips.clear();
        }
        tips.addAll(tipList);
        notifyDataSetChanged();
    }

    public void clearTips() {
        tips.clear();
        keyword = "";
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Only row 0 is rebound here, and suggestion rows keep their old highlight until they are
        // bound again.
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TipViewHolder viewHolder = (TipViewHolder) holder;
        if (position == 0) {
            // Recycled holders may have shown either kind of row, so both branches set the divider
            // margin and icon visibility explicitly. Row 0 gets a full-width divider and the
            // search icon, while other rows get a 16 dp indent converted to pixels and no icon.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.divider.getLayoutParams();
            layoutParams.leftMargin = 0;
            viewHolder.divider.setLayoutParams(layoutParams);
            viewHolder.searchIcon.setVisibility(View.VISIBLE);
            viewHolder.tipText.setText(context.getResources().getString(R.string.course_search_tip, keyword));
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.divider.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dip2px(context, 16);
            viewHolder.divider.setLayoutParams(layoutParams);
            viewHolder.searchIcon.setVisibility(View.GONE);


            // Suggestion rows sit one below the keyword row, so position 3 shows the tip at index
            // 2.
            int i = position - 1;
            if (i < 0 || i >= tips.size()) {
                return;
            }

            String s = tips.get(i);

            if (StringUtils.isEmpty(s)) {
                return;
            }

            // Only the first match is highlighted: tip "yoga stretch" with keyword "stretch" gives
            // index 5 and a span over characters 5 to 12, and no match (index -1) leaves the text
            // plain.
            int i1 = s.indexOf(keyword);

            SpannableString spannableString = new SpannableString(s);

            // The length check keeps the span end within the string.
            if (i1 >= 0 && keyword.length() + i1 <= s.length()) {
                ForegroundColorSpan what = new ForegroundColorSpan(
                        context.getResources().getColor(R.color.skin_new_theme_blue));

                spannableString.setSpan(what, i1, keyword.length() + i1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            viewHolder.tipText.setText(spannableString);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TipViewHolder(LayoutInflater.from(context).inflate(R.layout.course_search_tip_item, parent, false));
    }

    private class TipViewHolder extends RecyclerView.ViewHolder {

        private final ImageView searchIcon;
        private final TextView tipText;
        private final View divider;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            searchIcon = itemView.findViewById(R.id.search_icon);
            tipText = itemView.findViewById(R.id.tv_search_tip);
            divider = itemView.findViewById(R.id.line);
            itemView.setOnClickListener(this::onItemClick);
        }


        @SensorsDataInstrumented
        private void onItemClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // Row 0 sends the current keyword, and other rows send the tip at position - 1.
                // The range check also drops a getAdapterPosition result of -1, which becomes
                // index -2.
                if (position == 0) {
                    listener.onSearchItemClick(keyword, searchType);
                } else {
                    int i = position - 1;
                    if (i >= 0 && i < tips.size()) {
                        listener.onSearchItemClick(tips.get(i), searchType);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
