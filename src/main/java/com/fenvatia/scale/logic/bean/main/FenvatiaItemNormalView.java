/*
 * Compound view for one product item. Each constructor inflates the item layout into this view and
 * binds its four children. bindData then fills the image, title and subtitle from a
 * FenvatiaProductBean and installs a click handler that opens that product's page.
 */
package com.fenvatia.scale.logic.bean.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ClickUtil;
import display.DensityUtil;
import com.fenvatia.scale.statistics.event.tracking.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.taldalix.db.FenvatiaProductBean;
import com.fenvatia.scale.ui.activity.taldalix.main.HabitCalendarContract;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class FenvatiaItemNormalView extends RelativeLayout {
	
    @BindView(R.id.fenvatia_child_img)
    ImageDraweeView img;
	@BindView(R.id.fenvatia_child_title)
	TextView title_value;
	@BindView(R.id.fenvatia_child_desc)
	TextView desc_value;
	@BindView(R.id.fenvatia_item_rootlayout)
	RelativeLayout layout;

	public FenvatiaItemNormalView(Context context) {
		super(context);
		initView(context);
	}

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the child ids inside
     * the layout just attached to this view as root.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_fenvatia_child_item_normal, this);
        ButterKnife.bind(this);
    }

    public FenvatiaItemNormalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public void bindData(final FenvatiaProductBean bean ,int position){

		// Only position 0 replaces the root layout's parameters, with full width, a 60 dp height
		// and no top margin; other positions keep the parameters the layout already has.
		if (position == 0) {
			// 第一个商品上边距为0
			LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT,
					DensityUtil.dpToPx(getContext(), 60f));
			param.topMargin = 0;
			layout.setLayoutParams(param);
		} 
		

		this.setOnClickListener(v -> {
            // ClickUtil is keyed by this view's id; when it refuses the click, no tracking event
            // is sent and no page opens. Type 1 items also record a tracking event before the page
            // opens from the activity on top of ActivityStack.
            if (ClickUtil.canClick(FenvatiaItemNormalView.this.getId())) {

                if (bean.getType() == 1) {
                    EventTracker.onEvent("c_home_ball_click");
                }

                HabitCalendarContract.openProductPage(ActivityStack.getInstance().getCurrentActivity(), bean);
            }
        });
		
		img.setImageUrl(bean.getHomeImg());
		title_value.setText(bean.getTitle());
		desc_value.setText(bean.getSubTitle());
	}

	public FenvatiaItemNormalView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


}
