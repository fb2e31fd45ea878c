/*
 * Ties the views of the activity_change_phone_code layout to typed fields so callers reach them
 * without lookups of their own. A caller either passes a LayoutInflater to inflate, which builds
 * the layout and hands its root to bind, or calls bind on a root that already exists. bind looks
 * up thirteen required views by id beneath the root and throws on the first one it cannot find.
 * Otherwise it stores those views, with the root cast to ConstraintLayout, in a new instance whose
 * fields are all final and set once.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityChangePhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final LinearLayout flSure;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final LinearLayout layoutInputContent;

  @NonNull
  public final RelativeLayout layoutInputSmsCode;

  @NonNull
  public final ProgressBar pbNextLoading;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvCodeTitle;

  /**
   * Typed as a LinearLayout rather than a TextView because bind looks it up as one, so text
   * setters are not available on it directly.
   */
  @NonNull
  public final LinearLayout tvNoPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * The layout must declare tv_send_sms with the CountDownView class or a subclass, otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CountDownView tvSendSms;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChangePhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSmsCode, @NonNull LinearLayout flSure,
      @NonNull RelativeLayout layoutInput, @NonNull LinearLayout layoutInputContent,
      @NonNull RelativeLayout layoutInputSmsCode, @NonNull ProgressBar pbNextLoading,
      @NonNull CustomTitleView title, @NonNull TextView tvCodeTitle, @NonNull LinearLayout tvNoPhone,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle, @NonNull CountDownView tvSendSms,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edtSmsCode = edtSmsCode;
    this.flSure = flSure;
    this.layoutInput = layoutInput;
    this.layoutInputContent = layoutInputContent;
    this.layoutInputSmsCode = layoutInputSmsCode;
    this.pbNextLoading = pbNextLoading;
    this.title = title;
    this.tvCodeTitle = tvCodeTitle;
    this.tvNoPhone = tvNoPhone;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSendSms = tvSendSms;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; this is the view a caller installs as content
    // or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment stays false so inflate returns the root itself rather than the parent, and the
    // optional attach is done just below.
    View root = inflater.inflate(R.layout.activity_change_phone_code, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a layout with a missing view still throws, but only after
    // its root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each check stores the id before the lookup so that after a break it names exactly the view
      // that failed. The checks run in this fixed order, so if both edt_sms_code and tv_sure are
      // absent, the error names edt_sms_code.
      id = R.ViewIds.edt_sms_code;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the id.
      EditText edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.ViewIds.fl_sure;
      LinearLayout flSure = ViewBindings.findChildViewById(rootView, id);
      if (flSure == null) {
        break missingId;
      }

      id = R.ViewIds.layout_input;
      RelativeLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.ViewIds.layout_input_content;
      LinearLayout layoutInputContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputContent == null) {
        break missingId;
      }

      id = R.ViewIds.layout_input_sms_code;
      RelativeLayout layoutInputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSmsCode == null) {
        break missingId;
      }

      id = R.ViewIds.pb_next_loading;
      ProgressBar pbNextLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbNextLoading == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_phone;
      LinearLayout tvNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_send_sms;
      CountDownView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ActivityChangePhoneCodeBinding((ConstraintLayout) rootView, edtSmsCode, flSure,
          layoutInput, layoutInputContent, layoutInputSmsCode, pbNextLoading, title, tvCodeTitle,
          tvNoPhone, tvPhone, tvPhoneTitle, tvSendSms, tvSure);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // message, using the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
