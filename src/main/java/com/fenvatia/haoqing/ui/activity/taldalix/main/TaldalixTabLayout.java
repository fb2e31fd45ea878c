/*
 * Custom bottom bar with home, game and report tabs, each made of an icon and a label. selectTab
 * resets all three to the unselected icon and color, then highlights the tab whose layout id it
 * receives; the activity calls it from showFragment. Click listeners go to the three tab layouts
 * rather than to the bar itself.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.ViewTaldalixHomeTabbarBinding;

public class TaldalixTabLayout extends LinearLayout {

    public ViewTaldalixHomeTabbarBinding binding;
    public LinearLayout homeLayout;
    public ImageView homeImage;
    public TextView homeText;
    public LinearLayout gameLayout;

    public ImageView gameImage;
    public TextView gameText;
    public LinearLayout reportLayout;
    public ImageView reportImage;
    public TextView reportText;


    public int selectColor;
    public int unselectColor;


    /**
     * Inflates nothing, so the view fields stay null; the other methods need the attribute-set
     * constructor used for layout inflation.
     */
    public TaldalixTabLayout(Context context) {
        super(context);
    }

    public TaldalixTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attaches the inflated bar to this layout, so its tabs become this view's children.
        binding = ViewTaldalixHomeTabbarBinding.inflate(LayoutInflater.from(context), this, true);
        homeLayout = binding.tabHomeLayout;
        homeImage = binding.tabHomeImg;
        homeText = binding.tabHomeText;
        gameLayout = binding.tabGameLayout;
        gameImage = binding.tabGameImg;
        gameText = binding.tabGameText;
        reportLayout = binding. tabReportLayout;
        reportImage = binding. tabReportImg;
        reportText = binding. tabReportText;
        selectColor = getResources().getColor(R.color.taldalix_main_tab_select_yes);
        unselectColor = getResources().getColor(R.color.taldalix_main_tab_select_no);
    }

    /**
     * Ids other than the three tab layouts leave every tab unselected; returns this for chaining.
     */
    public TaldalixTabLayout selectTab(int id){
        resetTabs();
        if(id == R.id.tab_home_layout){
            homeText.setTextColor(selectColor);
            homeImage.setImageResource(R.drawable.nn_toolbar_home_1);
        }
        else if(id == R.id.tab_game_layout){
            gameText.setTextColor(selectColor);
            gameImage.setImageResource(R.drawable.nn_toolbar_game_1);
        }
        else if(id == R.id.tab_report_layout){
            reportText.setTextColor(selectColor);
            reportImage.setImageResource(R.drawable.nn_toolbar_data_1);
        }
        else{
            resetTabs();
        }
        return this;
    }

    public void resetTabs(){
        homeImage.setImageResource(R.drawable.nn_toolbar_home_2);
        gameImage.setImageResource(R.drawable.nn_toolbar_game_2);
        reportImage.setImageResource(R.drawable.nn_toolbar_data_2);
        homeText.setTextColor(unselectColor);
        gameText.setTextColor(unselectColor);
        reportText.setTextColor(unselectColor);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The bar starts with no tab highlighted until selectTab is called.
        resetTabs();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l){
        // The container itself never gets the listener, so the view passed to it is one of the
        // three tab layouts, whose ids onTabClick compares.
        homeLayout.setOnClickListener(l);
        gameLayout.setOnClickListener(l);
        reportLayout.setOnClickListener(l);
    }
}
