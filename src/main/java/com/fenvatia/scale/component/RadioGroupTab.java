/*
 * Radio group styled as a segmented tab bar. Once inflation finishes, the children get left,
 * middle and right backgrounds by position.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.fenvatia.scale.R;

public class RadioGroupTab extends RadioGroup {

    public RadioGroupTab(Context context) {
        super(context);
    }

    public RadioGroupTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setRadioButtonShape(); //设置最左边和最右边图标的圆角样式
    }

    /**
     * 设置最后的圆角<br>
     */
    private void setRadioButtonShape(){
        int count = super.getChildCount();
        // With one child or none, nothing is changed. With two, one child gets the left
        // background, the other the right, and the middle loop runs zero times.
        if (count > 1){  //多于一个键透要处理圆角
            super.getChildAt(0).setBackgroundResource(R.drawable.radio_left_tab); // 修改第一个按钮的背景样式
            for(int i=1;i<count -1;i++){
                super.getChildAt(i).setBackgroundResource(R.drawable.radio_middle_tab);// 修改中间按钮的背景样式
            }
            super.getChildAt(count - 1).setBackgroundResource(R.drawable.radio_right_tab);// 修改最后一个按钮的背景样式
        }
    }
}
