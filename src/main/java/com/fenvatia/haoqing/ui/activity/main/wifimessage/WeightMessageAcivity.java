/*
 * Hosts the message centre. MessageCenterPagerAdapter supplies the pager of tab fragments, a tab
 * strip of plain text views is tied to that pager, and a button marks read every type in
 * MessageTypes.getAllTypes through MessageCenterRepository. The activity has no presenter: all of
 * its wiring happens in onCreate, and its only work afterwards is the click handler.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.app.databinding.WeightMessageActivityBinding;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import app.util7.StatusBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The message centre: tabs for weight, notices, likes, comments and new followers over one pager,
 * and a button that marks every message read.
 */
public class WeightMessageAcivity extends BaseMVPViewBindingActivity<BasePresenter2, WeightMessageActivityBinding> {

    public static void to(Context context) {
        Intent intent = new Intent(context, WeightMessageAcivity.class);
        // Starting an activity from a context that is not an activity, such as the application or
        // a service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is used, so the base class is given null.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        MessageCenterPagerAdapter adapter = new MessageCenterPagerAdapter(getSupportFragmentManager(), true);
        // The limit equals the page count, so every tab's fragment stays alive once it is created
        // instead of being rebuilt on swipe.
        binding.messageViewpager.setOffscreenPageLimit(adapter.getCount());
        binding.messageViewpager.setAdapter(adapter);
        // A tab is its title; the strip sizes each one and drops a tab without layout params.
        binding.slidingTabLayout.setItemLayoutProvide((title, position) -> {
            TextView tab = new TextView(this);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            // A width of 0 in LinearLayout params means the width comes from the strip's weighting
            // rather than from the text.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
            return tab;
        });
        binding.slidingTabLayout.setViewPager(binding.messageViewpager);
        binding.clearAllMessageLayout.setOnClickListener(v -> markAllRead());
    }

    private void markAllRead() {
        // Uses the application context so the request does not hold the activity. The Boolean
        // result is delivered on the main thread to a SimpleDisposableObserver that is given this
        // activity.
        new MessageCenterRepository().markMessagesAsRead(getApplicationContext(), MessageTypes.getAllTypes())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableObserver<Boolean>(this));
    }
}
