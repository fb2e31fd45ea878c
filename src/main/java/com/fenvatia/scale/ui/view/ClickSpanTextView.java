/*
 * Does its own hit testing for ClickableSpan links. On touch down or up it maps the touch point to
 * a character offset in the text layout. Over a link it consumes the event, and on up it fires the
 * first span's onClick. super is never called, so touches anywhere else return false and get no
 * normal TextView handling.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description: 自定义带有ClickSpan的TextView。
 * 用法：
 * 在string.xml中配置带 &lt;a href&gt; 的link字符串，
 * 设置到ClickSpanTextView：
 * mTextView.setText(Html.fromHtml(getString(R.string.link)));
 * mTextView.setMovementMethod(LinkMovementMethod.getInstance());
 */
public class ClickSpanTextView extends CustomTextView {

    public ClickSpanTextView(Context context) {
        super(context);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        // Wrapping the text as a Spannable lets getSpans work even when getText returns plain
        // text.
        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
        boolean handled = false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing the padding and adding the scroll turns view coordinates into layout
            // coordinates.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = stext.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(this);
                }
                handled = true;
            }
        }
        return (!handled) ? false : true;
    }


}
