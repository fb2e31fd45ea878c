/*
 * setData copies the given cards into its own list and treats null as empty, but it does not
 * notify, so the caller refreshes the RecyclerView afterwards. Each card is a vertical
 * LinearLayout built in code. Binding empties the card and then adds TextViews for its type,
 * reading the day's totals from its SportDayBean and the records from its data list. The view type
 * is the card type itself, and every type shares the same holder.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.report;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's card list of the sport and diet day report, written from its caller
 * (SportAndDietReportActivity): a card a ReportItem, by its type. 101 the day's intake and its
 * burn (sport and steps), 103 each diet record and 102 each sport record with its calories, 104
 * the day's step calories and distance. The cards are plain text rows (the sources give the
 * cards no layout).
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.CardHolder> {

    private final List<ReportItem> items = new ArrayList<>();

    public void setData(List<ReportItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        // 16dp of side padding and half that at top and bottom, turned into pixels by the screen
        // density: at density 2 that is 32 and 16 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding / 2, padding, padding / 2);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(card);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        ReportItem item = items.get(position);
        LinearLayout card = holder.card;
        Context context = card.getContext();
        // Holders are recycled, so the old rows are removed first; otherwise a reused card would
        // keep the previous card's rows above the new ones.
        card.removeAllViews();
        SportDayBean day = item.getSportDayBean();
        String calorie = context.getString(R.string.calorie);
        switch (item.getType()) {
            case ReportItem.TYPE_TOTAL:
                // A missing day shows 0 for each total instead of failing.
                addRow(card, context.getString(R.string.sport_in), day == null ? 0 : day.getDietsCalory(), calorie, true);
                addRow(card, context.getString(R.string.add_sport),
                        day == null ? 0 : day.getSportCalory() + day.getStepsCalorie(), calorie, true);
                break;
            case ReportItem.TYPE_DIET:
                addTitle(card, context.getString(R.string.add_food));
                addRecords(card, item.getDataList(), calorie);
                break;
            case ReportItem.TYPE_SPORT:
                addTitle(card, context.getString(R.string.add_sport));
                addRecords(card, item.getDataList(), calorie);
                break;
            case ReportItem.TYPE_STEP:
                addTitle(card, context.getString(R.string.message_flow_title_walk_step));
                addRow(card, context.getString(R.string.food_report_total_carlory), day == null ? 0 : day.getStepsCalorie(), calorie, false);
                addRow(card, context.getString(R.string.food_report_total_distance), day == null ? 0 : day.getStepsDistance(),
                        context.getString(R.string.food_report_distance_unit), false);
                break;
            // Unknown types leave the card empty.
            default:
                break;
        }
    }

    private static void addTitle(LinearLayout card, String title) {
        TextView view = new TextView(card.getContext());
        view.setText(title);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(16);
        card.addView(view);
    }

    private static void addRecords(LinearLayout card, List<MySportVo> records, String unit) {
        // A card with no record list shows only its title.
        if (records == null) {
            return;
        }
        for (MySportVo vo : records) {
            addRow(card, vo.getName(), vo.getCaloryCount(), unit, false);
        }
    }

    private static void addRow(LinearLayout card, String name, float value, String unit, boolean large) {
        TextView view = new TextView(card.getContext());
        // Values are rounded to whole numbers for display (12.5 shows as 13, since Math.round
        // rounds halves up), laid out as name, two spaces, value, a space, unit.
        view.setText(name + "  " + Math.round(value) + " " + unit);
        view.setTextColor(Color.parseColor("#666666"));
        // Totals are drawn at 18sp and other rows at 14sp.
        view.setTextSize(large ? 18 : 14);
        card.addView(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final LinearLayout card;

        CardHolder(LinearLayout card) {
            super(card);
            this.card = card;
        }
    }
}
