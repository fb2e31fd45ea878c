/*
 * Screen that shows a student's integral together with the money it offsets and an expiry note,
 * and lets the student enter an amount, or take all of it, and then confirm. Three intent streams
 * go to the injected presenter: the typed amount (debounced, with empty input dropped), the
 * confirm click and the use-all click. render switches on the concrete StudentIntegralViewState
 * subtype to fill labels, set the input, toggle the confirm button, finish the screen or show a
 * toast. ButterKnife binds the views in onCreate and releases them in onDestroy.
 */
package com.fenvatia.scale.app.student.ui.activity.order.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.ui.activity.order.BaseStudentOrderActivity;
import com.fenvatia.scale.app.student.ui.activity.order.di.ActivityComponent;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StudentIntegralActivity extends BaseStudentOrderActivity<StudentIntegralView,StudentIntegralPresenter> implements StudentIntegralView{

    @BindView(R.id.student_integral_my_integral_tv)
    AppCompatTextView tvIntegral;
    @BindView(R.id.student_integral_offset_money_tv)
    AppCompatTextView tvIntegralOffsetMoney;
    @BindView(R.id.student_integral_expiration_tv)
    AppCompatTextView tvExpirationDescription;
    @BindView(R.id.student_integral_input_et)
    AppCompatEditText etInputIntegral;
    @BindView(R.id.student_integral_use_all_tv)
    AppCompatTextView tvUseAllIntegral;
    @BindView(R.id.student_integral_offset_result_tv)
    AppCompatTextView tvIntegralOffsetResult;
    @BindView(R.id.student_integral_confirm_use_btn)
    AppCompatButton btnConfirmUse;

    @Inject
    StudentIntegralPresenter presenter;

    private Unbinder unbinder;

    public static void go(Activity from) {
        from.startActivity(new Intent(from, StudentIntegralActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.setStatusBarTextDark(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_integral);
        setTitleText(R.string.student_haoqing_integral);
        // No subscriptions are made here, unlike the coupon screen; each intent method below
        // builds a new Observable on every call, and its subscription is owned by whoever
        // subscribes to it.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @NonNull
    @Override
    public StudentIntegralPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public Observable<String> inputIntegralIntent(){
        // This stream has no skip(1), unlike the coupon screen, so the initial text that
        // textChanges emits on subscribe also goes through when it is not empty.
        return RxTextView.textChanges(etInputIntegral)
                .filter(new Predicate() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Object text) throws Exception {
                        // Empty text disables confirm right away, as a side effect inside the
                        // filter, and is then dropped, so an empty amount is never emitted.
                        // Non-empty text is emitted only after 300 ms without a further change.
                        if (((CharSequence) text).length() == 0) {
                            btnConfirmUse.setEnabled(false);
                        }
                        return ((CharSequence) text).length() > 0;
                    }
                })
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(new Function() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Object x) throws Exception {
                        CharSequence text = (CharSequence) x;
                        return String.valueOf(text);
                    }
                });
    }

    @Override
    public Observable<Boolean> confirmUseIntent(){
        // Each click, at most one per 300 ms, emits true; the value carries no data and only marks
        // the event.
        return RxView.clicks(btnConfirmUse)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .map(new Function() {
                    @Override
                    public Object apply(Object x) throws Exception {
                        return true;
                    }
                });
    }

    @Override
    public Observable<Boolean> useAllIntegralIntent(){
        // Same pattern for the use-all label, which render enables in the Loaded state when canUse
        // is true.
        return RxView.clicks(tvUseAllIntegral)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .map(new Function() {
                    @Override
                    public Object apply(Object x) throws Exception {
                        return true;
                    }
                });
    }

    @Override
    public void render(StudentIntegralViewState state){
        if(state instanceof StudentIntegralViewState.Loaded){
            StudentIntegralViewState.Loaded loadedState = (StudentIntegralViewState.Loaded)state;
            tvIntegral.setText(loadedState.getIntegral());
            tvIntegralOffsetMoney.setText(loadedState.getOffsetMoney());
            etInputIntegral.setHint(loadedState.getInputHint());
            // When canUse is false, nothing here disables the input, so the field and the use-all
            // label keep whatever enabled state they already had.
            if(loadedState.canUse()) {
                tvExpirationDescription.setText(loadedState.getExpirationDescription());
                tvExpirationDescription.setVisibility(View.VISIBLE);
                etInputIntegral.setEnabled(true);
                tvUseAllIntegral.setEnabled(true);
            }
        }else if(state instanceof StudentIntegralViewState.Finished){
            finish();
        } else if (state instanceof StudentIntegralViewState.UseAll) {
            final StudentIntegralViewState.UseAll loadState = (StudentIntegralViewState.UseAll) state;
            btnConfirmUse.setEnabled(true);
            tvIntegralOffsetResult.setText(loadState.getOffsetResult());
            // Writing the full amount into the field fires the text-change intent again, so after
            // the debounce it reaches the presenter like typed text.
            etInputIntegral.setText(loadState.getIntegral());
            // Moves the cursor to the end of the inserted text: for "1200" it lands at position 4.
            etInputIntegral.setSelection(loadState.getIntegral().length());
        } else if(state instanceof StudentIntegralViewState.InputResult){
            final StudentIntegralViewState.InputResult loadState=(StudentIntegralViewState.InputResult)state;
            // The presenter decides whether confirm is allowed. An empty offset result leaves the
            // earlier text in place, although the label is still made visible.
            btnConfirmUse.setEnabled(loadState.isConfirmEnabled());
            tvIntegralOffsetResult.setVisibility(View.VISIBLE);
            if(StringUtils.isNotEmpty(loadState.getOffsetResult())) {
                tvIntegralOffsetResult.setText(loadState.getOffsetResult());
            }
        }else if(state instanceof StudentIntegralViewState.ShowMessage){
            showToast((StudentIntegralViewState.ShowMessage)state);
        }
    }

    /**
     * Shows a short toast with the state's message through VdsAgent.showToast.
     */
    private void showToast(StudentIntegralViewState.ShowMessage event){
        Toast toast = Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }
}
