package com.fenvatia.scale.ui.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.fenvatia.scale.logic.report.bean.UserReportPoint;
import com.fenvatia.scale.logic.report.helper.DeviceMetricsHelper;
import com.fenvatia.scale.logic.report.manager.ReportDataManager;
import com.fenvatia.scale.ui.view.AutoPositionAdjustmentView;
import com.fenvatia.scale.ui.view.main.BaseCurveView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Older-version adapter, written from its callers (UserReportAdjustmentView, the older report's
 * curve page): a curve column a period of {@link ReportDataManager}, oldest on the left (position
 * 0) and the newest last. A column holds its period's point in its middle and the neighbours'
 * points half a column beyond its edges, so the columns join into one curve; its date row reads
 * the day of the period's first weighing (MM-dd), its month (yyyy-MM) or year. Made with a date
 * and weight, it shows that one weighing as a single column while the report holds no period.
 */
public class ReportCurveAdapter extends AutoPositionAdjustmentView.Adapter<BaseCurveView> {

    private final Context context;
    private final Date date;
    private final float weight;
    private int dataMode;

    public ReportCurveAdapter(Context context, Date date, float weight) {
        this.context = context;
        this.date = date;
        this.weight = weight;
    }

    private DeviceMetricsHelper metrics() {
        return DeviceMetricsHelper.getInstance(context);
    }

    @Override
    public int getItemCount() {
        int count = metrics().getItemCount();
        return count == 0 && date != null ? 1 : count;
    }

    public int getVisibleCount() {
        return metrics().getVisibleCount();
    }

    public void setCurveType(int curveType) {
        metrics().setCurveType(curveType);
        notifyDataSetChanged();
    }

    /** 0 weight, 1 fat, 2 muscle; the columns made later draw it too. */
    public void setDataMode(int dataMode) {
        this.dataMode = dataMode;
    }

    public SparseArray<BaseCurveView> getCurveViews() {
        return getItemViews();
    }

    /** The period key of the column at position. */
    public int getDateKey(int position) {
        return metrics().getDateNumAt(getItemCount() - position - 1);
    }

    @Override
    protected BaseCurveView createItemView(int position) {
        BaseCurveView view = new BaseCurveView(context, null);
        int width = metrics().getItemWidth();
        int count = getItemCount();
        int index = count - position - 1;
        SparseArray<UserReportPoint> points = new SparseArray<>();
        UserReportPoint own;
        if (metrics().getItemCount() == 0) {
            own = new UserReportPoint(width / 2f, weight);
            own.setDate(date);
            own.setHasWeight(true);
            own.setZero(true);
            own.setMuscleZero(true);
        } else {
            own = metrics().getPoint(index, width / 2f);
            putPoint(points, metrics().getPoint(index + 1, -width / 2f));
            putPoint(points, metrics().getPoint(index - 1, width + width / 2f));
        }
        putPoint(points, own);
        view.setPosition(position);
        view.setDataMode(dataMode);
        view.setBrokenLinePoints(points);
        // the newest column's line comes from its left neighbour, the others' reach to the right
        view.setShowGradientlayer(position == count - 1);
        view.setDateString(label(own.getDate()));
        return view;
    }

    private static void putPoint(SparseArray<UserReportPoint> points, UserReportPoint point) {
        if (point != null) {
            points.put((int) point.x, point);
        }
    }

    private String label(Date day) {
        if (day == null) {
            return "";
        }
        int curveType = ReportDataManager.getInstance(context).getCurveType();
        String pattern = curveType == 3 ? "yyyy-MM" : curveType == 4 ? "yyyy" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(day);
    }
}
