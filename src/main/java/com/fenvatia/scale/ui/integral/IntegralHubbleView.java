/*
 * Shows a score bubble: a frame holding a "+score" value and a type label, inflated once from a
 * layout into this FrameLayout. showScore fills both texts and gives the frame a background picked
 * at random from six drawables, and getScore returns the score last passed in.
 */
package com.fenvatia.scale.ui.integral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

import java.util.Random;

public class IntegralHubbleView extends FrameLayout {

    private final Context context;

    private FrameLayout hubbleFrame;
    private TextView valueText;
    private TextView typeText;

    private int score;
    private View rootView = null;

    /**
     * Candidate bubble backgrounds; showScore picks an index uniformly from 0 to length minus 1,
     * here 0 to 5.
     */
    private final int[] backgroundIds = {R.drawable.shape_integral_hubble_bg_1,R.drawable.shape_integral_hubble_bg_2,R.drawable.shape_integral_hubble_bg_3,R.drawable.shape_integral_hubble_bg_4,R.drawable.shape_integral_hubble_bg_5,R.drawable.shape_integral_hubble_bg_6};

    public IntegralHubbleView(@NonNull Context context) {
       this(context,null);
    }

    public IntegralHubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralHubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children directly to this view; the
        // null check keeps a second call from inflating again.
        if (rootView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.view_integral_hubble, this);

            hubbleFrame = rootView.findViewById(R.id.fl_hubble);
            valueText = rootView.findViewById(R.id.tv_value);
            typeText = rootView.findViewById(R.id.tv_type);
        }
    }

    public void showScore(int score,String text){
        if(typeText == null || valueText == null || hubbleFrame == null){
            return;
        }
        // Stored before the zero and empty-text checks, so getScore reports the latest value, such
        // as 0, even when the bubble is left unchanged.
        this.score = score;
        // A zero score or empty text returns early and keeps the previous texts and background.
        if(score == 0){
            return;
        }
        if(!StringUtils.isNotEmpty(text)){
            return;
        }
        typeText.setText(text);
        valueText.setText("+"+score);
        // Pick a random bubble background
        int position = new Random().nextInt(backgroundIds.length);
        hubbleFrame.setBackground(getResources().getDrawable(backgroundIds[position]));

    }

    public int getScore() {
        return score;
    }
}
