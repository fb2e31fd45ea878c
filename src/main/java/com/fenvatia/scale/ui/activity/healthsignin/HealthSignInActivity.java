/*
 * Hosts the health sign-in screen by putting a HealthSignInFragment into the layout's content
 * container. The static go methods log the same analytics event and then start this activity.
 * goFromMessageFlow also sets an extra, which onCreate reads and passes to the fragment. On the
 * first entry, tracked by a preference flag, onCreate sends SHealthManager a default report. The
 * MVI presenter is a stub with empty lifecycle methods.
 */
package com.fenvatia.scale.ui.activity.healthsignin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.scale.app.student.ui.basic.BaseMviActivity;
import unnamed.AnalyticsTracker;
import shealth.SHealthManager;
import com.fenvatia.scale.ui.activity.healthsignin.home.HealthSignInFragment;

import java.util.ArrayList;

public class HealthSignInActivity extends BaseMviActivity {

    public static void go(Activity activity) {
        AnalyticsTracker.onEvent("c_dailycardpage");
        Intent intent = new Intent(activity, HealthSignInActivity.class);
        activity.startActivity(intent);
    }

    /**
     * This is the Context overload of go. It lets callers that are not an Activity start the
     * screen, with the same analytics event.
     */
    public static void go(Context context){
        AnalyticsTracker.onEvent("c_dailycardpage");
        Intent intent = new Intent(context, HealthSignInActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra key must match the one read in onCreate. Without the extra, the fragment gets
     * false.
     */
    public static void goFromMessageFlow(Activity currentActivity){
        AnalyticsTracker.onEvent("c_dailycardpage");
        Intent intent = new Intent(currentActivity, HealthSignInActivity.class);
        intent.putExtra("IS_FROM_MESSAGE_FLOW_KEY", true);
        currentActivity.startActivity(intent);
    }

    /**
     * The dark status bar text is set before super.onCreate, so it is in place when the base class
     * sets itself up.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        setStatusBarTextDark(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_sign_in);
        HealthSignInFragment fragment = HealthSignInFragment.newInstance(getIntent().getBooleanExtra("IS_FROM_MESSAGE_FLOW_KEY",false));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // VdsAgent is given both the original transaction and the add result so it can track the
        // added fragment. Only the add result is committed.
        FragmentTransaction addTransaction = transaction.add(R.id.content,fragment);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.content, fragment, addTransaction);
        // commitAllowingStateLoss lets the add go ahead even after the state has been saved, at
        // the cost of the fragment possibly not being restored.
        addTransaction.commitAllowingStateLoss();

        //首次进入时初始化默认数据
        if(!AlertPrefs.isSignInDataInitialized()){
            // The flag is set only after the report call, so if the report call throws, the flag
            // stays unset and the next entry tries again.
            SHealthManager.report(2,new ArrayList<>());
            AlertPrefs.setSignInDataInitialized(true);
        }

    }

    @NonNull @Override public MviPresenter createPresenter() {
        return new HealthSignInPresenter();
    }

    @Override public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Every method is empty, so this presenter holds no view reference and there is nothing to
     * release when it is detached.
     */
    public static class HealthSignInPresenter implements MviPresenter {

        @Override public void attachView(MvpView view) {

        }

        @Override public void detachView(boolean retainInstance) {

        }

        @Override public void detachView() {

        }

        @Override public void destroy() {

        }
    }
}
