/*
 * Frame layout whose title text view is looked up once inflation finishes; setTitle writes to it
 * and does nothing when the title is null or the view has not been found yet.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;

public class DetailRecommdView extends FrameLayout{
    
    private TextView titleView;
    
    public DetailRecommdView(Context context) {
        super(context);
    }

    public DetailRecommdView(Context context, AttributeSet attrs) {
        super(context, attrs);      
    }
    
    @Override
    protected void onFinishInflate() {

        titleView = (TextView) findViewById(R.id.recommend_title);
    }
    
    public void setTitle(String title) {
        if (title != null && titleView != null) {
            titleView.setText(title);
        }
    }
}
