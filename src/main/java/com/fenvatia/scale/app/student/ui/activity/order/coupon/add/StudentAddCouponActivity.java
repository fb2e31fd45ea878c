/*
 * Screen where a student types a coupon code and sends it for verification through an injected
 * presenter, with user actions going out as intent streams and results coming back as view states.
 * In onCreate, text changes on the input show or hide the clear button at once and, after a 300 ms
 * pause, enable the add button only for codes of eight or more characters. The clear button resets
 * the field and the button. checkCouponIntent turns add-button clicks into the current code, and
 * render shows a verifying, error or success layout. Both onCreate subscriptions live in one
 * CompositeDisposable that onDestroy disposes after the views are unbound.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.scale.app.student.ui.activity.order.BaseStudentOrderActivity;
import com.fenvatia.scale.app.student.ui.activity.order.OneBtnDialogBuilder;
import com.fenvatia.scale.app.student.ui.activity.order.di.ActivityComponent;
import com.fenvatia.scale.app.student.ui.view.StudentOrderProgressButton;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StudentAddCouponActivity
    extends BaseStudentOrderActivity<StudentAddCouponView, StudentAddCouponPresenter>
    implements StudentAddCouponView {

  /**
   * These fields are filled by ButterKnife.bind in onCreate through the matching _ViewBinding
   * class and set back to null by unbind in onDestroy, so they are only usable between those two
   * calls.
   */
  @BindView(R.id.student_add_coupon_input_et)
  AppCompatEditText etInputCoupon;
  @BindView(R.id.student_add_coupon_add_btn)
  StudentOrderProgressButton pbAdd;
  @BindView(R.id.student_add_coupon_help_tv)
  AppCompatTextView tvHelp;
  @BindView(R.id.student_add_coupon_result_tv)
  AppCompatTextView tvResult;
  @BindView(R.id.student_add_coupon_clear_code)
  AppCompatImageButton imgBtnClearInput;

  /**
   * createPresenter returns this field as it stands, so it stays null until injectComponent has
   * run.
   */
  @Inject
  StudentAddCouponPresenter presenter;
  private Unbinder unbinder;
  /**
   * Holds the text-change and clear-click subscriptions made in onCreate, so both stop together
   * when onDestroy disposes it.
   */
  private CompositeDisposable disposables;

  /**
   * Starts the screen with a plain intent; no extras are needed.
   */
  public static void go(Activity from) {
    from.startActivity(new Intent(from, StudentAddCouponActivity.class));
  }

  /**
   * The view binding installs this as the help text's click handler; it opens WebActivity with a
   * fixed help page and a localized title, passed as the url and title extras.
   */
  @OnClick(R.id.student_add_coupon_help_tv) void toHelpPage() {
    Intent intent = new Intent(this, WebActivity.class);
    intent.putExtra("url", "https://store.example/tuanKeBaoMing/coupon-explain.html");
    intent.putExtra("title", StringUtils.getString(R.string.student_add_coupon_help_hint,this));
    startActivity(intent);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.setStatusBarTextDark(true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_coupon);
    setTitleText(R.string.student_order_add_coupon);
    // Binding must follow setContentView, because it looks the views up in the inflated layout.
    unbinder = ButterKnife.bind(this);
    disposables = new CompositeDisposable();
    // Starting state is the add label with no spinner, and the button stays disabled until a long
    // enough code is typed.
    pbAdd.showLoading(StringUtils.getString(R.string.add_trainer, this), false);
    pbAdd.setEnabled(false);
    // There are two stages here: doOnNext runs on every keystroke so the clear button reacts
    // instantly, while debounce passes on only text that stays unchanged for 300 ms to the
    // validation below.
    disposables.add(RxTextView.textChanges(etInputCoupon)

        // skip the initial value emitted on subscribe
        .skip(1)

        // update ui
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<CharSequence>() {
          @Override public void accept(@io.reactivex.annotations.NonNull CharSequence text) throws Exception {
            if (text.length() > 0) {
              imgBtnClearInput.setVisibility(View.VISIBLE);
            } else {
              imgBtnClearInput.setVisibility(View.GONE);
            }
          }
        })

        // ignore fast changes like deleting/typing text
        .debounce(300,TimeUnit.MILLISECONDS)

        // update ui
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<CharSequence>() {
          // Any settled edit hides the previous verification result. The length check decides the
          // button: "ABC12345" has 8 characters and enables it, "ABC1234" has 7 and disables it,
          // and an empty field fails as well.
          @Override public void accept(@io.reactivex.annotations.NonNull CharSequence text) throws Exception {
            tvResult.setVisibility(View.GONE);
            if (text != null && StringUtils.isNotEmpty(text.toString())&&text.length()>=8) {
              pbAdd.setEnabled(true);
            } else {
              pbAdd.setEnabled(false);
            }
          }
        }));
    // throttleFirst lets the first tap through and drops any further taps in the next 300 ms.
    disposables.add(RxView.clicks(imgBtnClearInput)

        // ignore fast double clicks
        .throttleFirst(300, TimeUnit.MILLISECONDS)

        // update UI
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object ignore) throws Exception {
            // Setting empty text also feeds the text-change stream above, which then hides the
            // clear button; the button reset here applies at once instead of waiting for the
            // debounce.
            etInputCoupon.setText("");
            tvResult.setVisibility(View.GONE);
            pbAdd.setEnabled(false);
            pbAdd.showLoading(StringUtils.getString(R.string.add_trainer, StudentAddCouponActivity.this),false);
          }
        }));
  }

  /**
   * Each add click, at most one per 300 ms, is mapped to the code in the field at the moment of
   * the click. Short codes cannot get here, because the validation above keeps the button disabled
   * for them.
   */
  @Override public Observable<String> checkCouponIntent() {
    return RxView.clicks(pbAdd)
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .map(new Function<Object, String>() {
          @Override public String apply(Object ignore) throws Exception {
            CharSequence code = etInputCoupon.getText();
            return code.toString();
          }
        });
  }

  /**
   * States are tested in order: verifying wins over error, and any state that is neither is
   * treated as success.
   */
  @Override public void render(StudentAddCouponViewState state) {
    if (state.isVerifying()) {
      // While verifying, both the field and the button are locked and the button shows a spinner
      // with the verify label, so the code cannot be edited or sent again mid-request.
      pbAdd.setEnabled(false);
      pbAdd.showLoading(StringUtils.getString(R.string.student_add_coupon_verify, this), true);
      etInputCoupon.setEnabled(false);
      tvResult.setVisibility(View.GONE);

    } else if (state.isError()) {
      // update views relevant to verifying coupon error
      tvResult.setVisibility(View.VISIBLE);
      tvResult.setText(state.getErrorMessage());
      // After an error the field can be edited again, but the button stays disabled until the next
      // debounced text change passes the length check.
      etInputCoupon.setEnabled(true);
      pbAdd.setEnabled(false);
      pbAdd.showLoading(StringUtils.getString(R.string.add_trainer, this),false);

    } else {
      // show success dialog; confirming it closes this page
      final Dialog dialog =
          OneBtnDialogBuilder.newBuilder()
              .setBtnText(StringUtils.getString(android.R.string.ok, this))
              .setTitle(StringUtils.getString(R.string.student_add_coupon_add_success, this))
              .setContent(state.getSuccessMessage())
              .setBtnClickListener(new DialogInterface.OnClickListener() {
                // Confirming the success dialog finishes the activity and returns to the previous
                // screen.
                @Override @Instrumented public void onClick(DialogInterface dialog, int which) {
                  VdsAgent.onClick(this, dialog, which);
                  finish();
                }
              })
              .create(this);
      if (!(dialog instanceof Dialog)) {
        dialog.show();
      } else {
        VdsAgent.showDialog(dialog);
      }
    }
  }

  /**
   * Releases the view references and stops both subscriptions made in onCreate.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    disposables.dispose();
  }

  @Override protected void injectComponent(ActivityComponent component) {
    component.inject(this);
  }

  /**
   * Returns the injected instance instead of building a new one.
   */
  @NonNull @Override public StudentAddCouponPresenter createPresenter() {
    return presenter;
  }
}
