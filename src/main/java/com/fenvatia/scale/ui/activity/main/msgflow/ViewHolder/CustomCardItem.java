/*
 * A CardView subclass that adds no behaviour of its own: its constructors pass straight to
 * CardView, and after inflation it calls an init hook whose body is empty.
 */
package com.fenvatia.scale.ui.activity.main.msgflow.ViewHolder;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;

public class CustomCardItem extends CardView {


    public CustomCardItem(Context context) {

        super(context);
    }

    public CustomCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate is called only for views inflated from XML, so a card built in code
        // never reaches init.
        init();
    }

    private void init() {
    }


}
