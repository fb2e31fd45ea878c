/*
 * Base fragment that passes lifecycle callbacks to VdsAgent and to EventTracker page timing, owns
 * a lazily built loading dialog and a confirm dialog, and offers empty hooks that subclasses
 * override for user, weight and visibility reporting. Visibility flows from setUserVisibleHint,
 * only while the fragment is resumed, into setFragmentVisbleBool and then beVisibleUmengReport.
 * Each onResume starts a page keyed by getUmengFragmentTag and the matching onPause ends it, so an
 * override of that tag must return the same value in both calls.
 */
package com.fenvatia.scale.ui.activity.main;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import logging.Logger;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.umeng.analytics.EventTracker;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.ui.dialog.BaseDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;

@Instrumented
public class AbstractBaseFragment extends Fragment implements AccountLogicManager.OnUserChangeListener {
    public static final int TAG_USERINFO = 0;
    public static final int TAG_QUAN = 1;
    public static final int TAG_SETTING = 2;
    private static final String TAG = "AbstractBaseFragment";
    private String fragmentTag;

    private com.fenvatia.scale.component.LoadingDialog loadDialog;
    private ConfirmDialog ignoreDialog;
    public FragmentCreateListener onFragmentCreateComplete;
    protected View rootView;

    /**
     * Builds a tag from the position alone, e.g. position 2 gives "android:switcher:2".
     */
    public static String makeFragmentName(int position) {
        return "android:switcher:" + position;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public void setOnFragmentCreateComplete(FragmentCreateListener listener) {
        this.onFragmentCreateComplete = listener;
    }

    public interface FragmentCreateListener {
        void complete();
    }

    /**
     * The dialog is built only on the first call, so the flag b takes effect only then; later
     * calls reuse the existing dialog whatever b is. Any exception thrown while showing is logged
     * and swallowed, and the caller carries on.
     */
    public void showLoadDialog(boolean b){
        if(loadDialog == null){
            loadDialog  = new com.fenvatia.scale.component.LoadingDialog.Builder(getActivity()).create(b);
        }
        try{
            loadDialog.show();
            VdsAgent.showDialog((Dialog) loadDialog);
        }
        catch (Exception e){
            Logger.error(e.toString()+"");
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void hideLoadDialog(){
        if(loadDialog != null && loadDialog.isShowing()){
            loadDialog.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        if(getActivity() == null){
            return;
        }
        super.onDestroyView();
        if(rootView == null){
            return;
        }

        // Detaching rootView lets a subclass that keeps the same view return it again from a later
        // onCreateView, because a view that still has a parent cannot be added to a new one.
        ViewGroup parentViewGroup = (ViewGroup)rootView.getParent();
        if (null != parentViewGroup){
            parentViewGroup.removeView(rootView);
        }

    }

    /**
     * Returns without showing anything for a null listener or a finishing activity. A new
     * ConfirmDialog is built on every call and replaces ignoreDialog, so hideIgnoreDialog reaches
     * only the latest one. Both buttons dismiss the dialog before invoking the callback.
     */
    public void showIgnoreDialog(final com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.ConfirmCallback listener){
        if(listener==null){
            return;
        }
        if(getActivity() != null && getActivity().isFinishing()){
            return ;
        }
        ignoreDialog  = new ConfirmDialog(getActivity(),null ,
                getString(R.string.clear_data_text));
        BaseDialog shownDialog = ignoreDialog.setPositiveButton(getString(R.string.btnYes),new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                listener.onConfirm();
            }
        }).setNegativeButton(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                listener.onCancel();
            }
        });
        shownDialog.show();
        VdsAgent.showDialog((Dialog) shownDialog);

    }

    public void hideIgnoreDialog(){
        if(ignoreDialog != null && ignoreDialog.isShowing()){
            ignoreDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        EventTracker.onPageStart(getUmengFragmentTag());
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
    EventTracker.onPageEnd(getUmengFragmentTag());
    }

    public String getUmengFragmentTag() {
        // Defaults to the runtime subclass name, e.g. TargetReportFragment, so each subclass is
        // tracked as its own page.
        return getClass().getSimpleName();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Changes that arrive before onResume are not forwarded; only a resumed fragment reports
        // visibility.
        if (isResumed()) {
            setFragmentVisbleBool(isVisibleToUser);
        }
    }


    /**
     * Fragment是否隐藏状态 隐藏 true 否则 false;
     * @param isHidden
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        VdsAgent.onFragmentHiddenChanged(this, isHidden);
    }

    /**
     * Fragment显示在前台才可见有效
     * @param isHidden
     */
    public void setFragmentVisbleBool(boolean isHidden) {
        // Only a true argument triggers the visible-report hook; false does nothing here.
        if (isHidden) {
            beVisibleUmengReport();
        }

    }

    /**
     * Fragment显示在后台才有效
     * @param isHidden
     */
    public void setFragmentInVisbleBool(boolean isHidden) {
        // A true argument triggers InVisibleUmengReport; false does nothing.
        if (isHidden) {
            InVisibleUmengReport();
        }
    }

    /**
     * Empty hooks that subclasses override to report visibility changes.
     */
    public void InVisibleUmengReport() {
    }
    public void beVisibleUmengReport() {
    }

    /**
     * Empty defaults for user refresh and the account-change callbacks, overridden where a
     * subclass needs to react.
     */
    public void refreshUserData(){

    }

    @Override
    public void resetUser(UserBase userBase, AccountLogicManager.USER_ACTION_TYPE type) {

    }

    @Override
    public void resetWeightData(WeightType weightType) {

    }
}
