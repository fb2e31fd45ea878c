/*
 * Looks up each view the medal wall page needs under a root view and assigns it to the matching
 * field of the page, then clears those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as the root. A lookup fails with an exception naming the field if
 * its id is missing or the view has another type, so the layout must hold all nine ids.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class MyMedalMallActivity_ViewBinding implements Unbinder {
  private MyMedalMallActivity target;

  @UiThread
  public MyMedalMallActivity_ViewBinding(MyMedalMallActivity target) {
    // Binding against the decor view needs the page's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMedalMallActivity_ViewBinding(MyMedalMallActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class. The quoted text only
    // appears in the error message.
    target.mCustomTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mCustomTitleView'", CustomTitleView.class);
    target.mCustomScrollView = Utils.findRequiredViewAsType(source, R.id.target_home_scrollview, "field 'mCustomScrollView'", CustomScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_meadl_num, "field 'mTextViewMedalNum'", TextView.class);
    target.mLinearLayoutNoMedal = Utils.findRequiredViewAsType(source, R.id.ll_no_medal, "field 'mLinearLayoutNoMedal'", LinearLayout.class);
    target.mRelativeLayoutHis = Utils.findRequiredViewAsType(source, R.id.hisMedalTvLayout, "field 'mRelativeLayoutHis'", LinearLayout.class);
    target.mTextViewHis = Utils.findRequiredViewAsType(source, R.id.tv_his, "field 'mTextViewHis'", TextView.class);
    target.myMedalTvLayout = Utils.findRequiredViewAsType(source, R.id.myMedalTvLayout, "field 'myMedalTvLayout'", ConstraintLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top, "field 'topLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMedalMallActivity target = this.target;
    // Makes unbind one-shot, because a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means this binding no longer holds the activity.
    this.target = null;

    // After this the page's view fields are null, so code that may run later, such as the scroll
    // listener, has to check them.
    target.mCustomTitleView = null;
    target.mCustomScrollView = null;
    target.mRecyclerView = null;
    target.mTextViewMedalNum = null;
    target.mLinearLayoutNoMedal = null;
    target.mRelativeLayoutHis = null;
    target.mTextViewHis = null;
    target.myMedalTvLayout = null;
    target.topLayout = null;
  }
}
