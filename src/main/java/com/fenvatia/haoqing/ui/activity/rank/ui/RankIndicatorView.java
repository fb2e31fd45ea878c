package com.fenvatia.haoqing.ui.activity.rank.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Displays one tab of the ranking screen: it inflates a layout that has a title and an index view
 * into itself. Its position, set by the hosting activity, decides the label. Position 0 shows the
 * "all" string and position 1 shows the "same city" string.
 */
public class RankIndicatorView extends RelativeLayout {
    public View indexView;
    public TextView titleView;

    public int position;


    public RankIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public RankIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inflates with this as the parent and attaches, so both fields point at views inside this
     * layout. All three constructors call this method, so the fields are ready before setPosition
     * runs.
     */
    public final void initView(Context context) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.rank_tab_child, this);
        titleView = mainView.findViewById(R.id.tab_name);
        indexView = mainView.findViewById(R.id.tab_index);
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Positions other than 0 or 1 store the number but leave the title text unchanged.
     */
    public void setPosition(int pos) {
        this.position = pos;
        if (this.position == 0) {
            titleView.setText(getResources().getString(R.string.all));
        } else if (this.position == 1) {
            titleView.setText(getResources().getString(R.string.same_city));
        }
    }


}
