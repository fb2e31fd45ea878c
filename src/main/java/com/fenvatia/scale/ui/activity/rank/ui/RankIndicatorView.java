/*
 * Tab view for the ranking screen: each constructor inflates rank_tab_child into itself and binds
 * its label and indicator, and RankActivity later assigns a position that picks the label and is
 * read back when the tab is tapped.
 */
package com.fenvatia.scale.ui.activity.rank.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义ViewPager 指示器
 */
public class RankIndicatorView extends RelativeLayout {

    @BindView(R.id.tab_name)
    TextView tabname;
    @BindView(R.id.tab_index)
    View tabindicator;
    /**
     * Changed only through setPosition; stays 0 until RankActivity.updateTab assigns it.
     */
    private int position;

    public RankIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public RankIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RankIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rank_tab_child, this);
        // Binding has to follow the inflate, since tabname and tabindicator are looked up among
        // the children just added.
        ButterKnife.bind(this);
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setPosition(int position) {
        this.position = position;
        // Positions other than 0 and 1 are stored but leave the label text unchanged.
        if (position == 0) {
            tabname.setText(getResources().getString(R.string.all));
        } else if (position == 1) {
            tabname.setText(getResources().getString(R.string.same_city));
        }
    }
}
