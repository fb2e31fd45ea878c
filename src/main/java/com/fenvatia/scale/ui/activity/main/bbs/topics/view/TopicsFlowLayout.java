/*
 * Places its children left to right and starts a new line whenever the next child plus its
 * horizontal margins would pass the available width. It also acts as a single-choice tag picker.
 * onMeasure sizes the container using that wrapping rule, and onLayout rebuilds the line lists on
 * every pass before positioning each child. setOnChecked restyles every child and remembers the
 * chosen one. getTagsTextJson and setLastTag write and read that choice as a one-element JSON
 * array with name and tagId. The picker methods cast every child to TextView.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicsFlowLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";

    /**
     * These two lists run in parallel: entry i of lineHeights is the tallest child, vertical
     * margins included, in line i of lineViews.
     */
    private List<List<View>> lineViews = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    /**
     * Stays null until setOnChecked marks a child.
     */
    private TextView checkedView = null;

    public TopicsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置布局属性
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get MarginLayoutParams, so the casts in onMeasure and
        // onLayout succeed.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Wraps params that come from elsewhere into MarginLayoutParams, so margin reads do not
        // fail.
        return new MarginLayoutParams(p);
    }

    public TextView getCheckedView() {
        return checkedView;
    }

    /**
     * Produces an array holding one object, for example [{"name":"Run","tagId":12}]. tagId is
     * whatever object the checked view's plain tag holds. setLastTag reads that format back.
     */
    public String getTagsTextJson() {
        JSONArray array = new JSONArray();
        try {
            JSONObject json = new JSONObject();
            TextView view = checkedView;
            json.put("name", view.getText());
            json.put("tagId", view.getTag());
            array.put(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return array.toString();
    }

    /**
     * 加入view到界面中，规定每行的高度和每行的宽度
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both lists are rebuilt from scratch, so children added or removed since the last pass
        // are picked up.
        lineViews.clear();
        lineHeights.clear();
        int flowWidth = getWidth();// 得到当前ViewGroup的宽度
        int lineWidth = 0;// 记录当前行的width
        int lineHeight = 0;// 记录当前行的height
        List<View> lineViewList = new ArrayList<View>();// 记录当前行的views
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // 是否换行
            if (width + lineWidth + params.leftMargin + params.rightMargin > flowWidth) {
                lineHeights.add(lineHeight);
                lineViews.add(lineViewList);
                lineWidth = 0;
                lineHeight = 0;
                lineViewList = new ArrayList<View>();
            }
            lineWidth += width + params.leftMargin + params.rightMargin;
            lineHeight = Math.max(lineHeight, height + params.topMargin + params.bottomMargin);
            lineViewList.add(view);
        }
        // The last line is never closed inside the loop, so it is added here.
        lineHeights.add(lineHeight);
        lineViews.add(lineViewList);

        int lineNumbers = lineViews.size();
        int top = 0;
        for (int i = 0; i < lineNumbers; i++) {
            lineViewList = lineViews.get(i);
            lineHeight = lineHeights.get(i);
            Log.e(TAG,
                    "第" + i + "行" + " ：" + lineViewList.size() + " , " + lineViewList.toString());
            Log.e(TAG, "第" + i + "行" + "， ：" + lineHeight);
            int left = 0;
            int lc = 0;
            while (lc < lineViewList.size()) {
                View view = lineViewList.get(lc);
                // GONE children get no layout call and do not advance left. They were still
                // counted in the line width above when lines were split.
                if (view.getVisibility() == View.GONE) {
                    // gone掉的不管
                } else {
                    MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                    // Each child sits at the running left and the line's top, shifted by its own
                    // leading margins.
                    int childLeft =left + params.leftMargin;
                    int childTop =top + params.topMargin;
                    int childRight =childLeft + view.getMeasuredWidth();
                    int childBottom =childTop + view.getMeasuredHeight();
                    Log.e(TAG, view  + " , l = " + childLeft
                            + " , t = " + t + " , r =" + childRight + " , b = " + childBottom);
                    view.layout(childLeft, childTop, childRight, childBottom);
                    left += view.getMeasuredWidth() + params.rightMargin+ params.leftMargin;
        		
                }
                lc++;
            }


            // Every line is as tall as its tallest child plus that child's vertical margins, so
            // lines never overlap.
            top += lineHeight;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        Log.e("FlowLayout", sizeWidth + "," + sizeHeight);

        int cCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            // Each child is measured against the parent spec minus padding before its size is
            // read.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            int childWidth = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // For example, with sizeWidth 300 and child widths 120, 120 and 100 (margins
            // included), the first two share a line of 240 and the third wraps because 340 > 300.
            // The result is width 240 and height equal to the sum of the two line heights.
            if (lineWidth + childWidth > sizeWidth) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The last child closes the current line. With no children the loop never runs, and
            // width and height stay 0.
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        // An EXACTLY spec keeps its given size; otherwise the computed wrap size is used.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height);
    }

    public void setLastTag(String tagsJson) {
        TextView view = null;
        JSONObject json = new JSONObject();
        try {
            // If parsing fails, json stays the empty object created above, so optString finds no
            // tagId.
            json = new JSONArray(tagsJson).getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        json.optString("name");
        String tagId = json.optString("tagId");
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            // Tags are compared through String.valueOf, so a non-String tag matches its string
            // form, such as the Integer 12 and "12".
            if (tagId.equals(String.valueOf(child.getTag()))) {
                view = child;
                break;
            }
        }

        // When no child matches, the current selection and styles are left unchanged.
        if (view != null) {
            Log.d("FlowLayout", "setLastTag:" + tagsJson);
            setOnChecked(view);
        }
    }

    /**
     * If view is a child, every child is restyled: the chosen one gets white text and the checked
     * background and becomes checkedView, and all others get the unchecked look. If view is not a
     * child, the loop breaks on its first pass and nothing changes.
     */
    public void setOnChecked(TextView view) {
        in:
        for (int i = 0; i < getChildCount(); i++) {
            if (indexOfChild(view) != -1) {
                TextView ntv = (TextView) getChildAt(i);
                if (ntv.equals(view)) {
                    ntv.setTextColor(getResources().getColor(R.color.white));
                    ntv.setBackgroundResource(R.drawable.topics_tags_checkbox_bg);
                    // The checked state is stored under its own key id, so the plain tag that
                    // holds the tagId stays intact.
                    ntv.setTag(R.id.tag_checked, true);
                    checkedView = view;
                } else {
                    ntv.setTextColor(getResources().getColor(R.color.tab_bottom_text_uncheck));
                    ntv.setBackgroundResource(R.drawable.topics_tags_checkbox_bg1);
                    ntv.setTag(R.id.tag_checked, false);
                }
            } else {
                break in;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Params inflated from XML become MarginLayoutParams, so layout_margin attributes are
        // read.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
