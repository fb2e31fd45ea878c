/*
 * Connects PublishMomentActivity's fields to views in its layout, routes their clicks to the
 * activity, and undoes all of that in unbind. The constructor assigns each field by id from the
 * source view and attaches debounced listeners. The publish button calls publishClick, the privacy
 * row calls changePrivacy, and three separate views, the topics row, the index image and the
 * topics description row, all call goToTopicsList. Each clickable view is also kept here so unbind
 * can remove its listener, and a second unbind throws.
 */
package com.fenvatia.scale.ui.activity.community.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class PublishMomentActivity_ViewBinding implements Unbinder {
  private PublishMomentActivity target;

  /**
   * These views are kept only to detach their listeners in unbind; the privacy row and topic
   * description row have no activity field at all.
   */
  private View publishView;

  private View topicsLayoutView;

  private View topicsIndexView;

  private View privacyLayoutView;

  private View topicsDescView;

  @UiThread
  public PublishMomentActivity_ViewBinding(PublishMomentActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMomentActivity_ViewBinding(final PublishMomentActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mPrivacyIv = Utils.findRequiredViewAsType(source, R.id.iv_privacy, "field 'mPrivacyIv'", ImageView.class);
    target.mPrivacyTv = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mPrivacyTv'", TextView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEditContent'", EditText.class);
    // One lookup serves both a field and a click handler; castView then checks the view's type for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mPublishTv' and method 'publishClick'");
    target.mPublishTv = Utils.castView(view, R.id.tv_publish, "field 'mPublishTv'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishClick();
      }
    });
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mCloseIv'", ImageView.class);
    // The topics row is both an activity field and the first of three triggers for goToTopicsList.
    view = Utils.findRequiredView(source, R.id.cl_topics_content, "field 'addTopicLayout' and method 'goToTopicsList'");
    target.addTopicLayout = Utils.castView(view, R.id.cl_topics_content, "field 'addTopicLayout'", ConstraintLayout.class);
    topicsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTopicsList();
      }
    });
    target.mAddTopicsImg = Utils.findRequiredViewAsType(source, R.id.img_add_topics, "field 'mAddTopicsImg'", ImageView.class);
    target.mAddTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'mAddTitleTv'", TextView.class);
    target.mAddDescTv = Utils.findRequiredViewAsType(source, R.id.tv_add_topics_desc, "field 'mAddDescTv'", TextView.class);
    // Second trigger for goToTopicsList, also kept as an activity field.
    view = Utils.findRequiredView(source, R.id.img_index_couverage, "field 'mImgIndexCouverage' and method 'goToTopicsList'");
    target.mImgIndexCouverage = Utils.castView(view, R.id.img_index_couverage, "field 'mImgIndexCouverage'", ImageView.class);
    topicsIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTopicsList();
      }
    });
    // The topic, recent and hot lists and their containers are plain fields with no click binding
    // here.
    target.mTopicsRcy = Utils.findRequiredViewAsType(source, R.id.rcy_topics, "field 'mTopicsRcy'", RecyclerView.class);
    target.mRecentlyCl = Utils.findRequiredViewAsType(source, R.id.cl_recently, "field 'mRecentlyCl'", ConstraintLayout.class);
    target.mRecentlyRcy = Utils.findRequiredViewAsType(source, R.id.rcy_recently, "field 'mRecentlyRcy'", RecyclerView.class);
    target.mHotCl = Utils.findRequiredViewAsType(source, R.id.cl_hot, "field 'mHotCl'", ConstraintLayout.class);
    target.mHotRcy = Utils.findRequiredViewAsType(source, R.id.rcy_hot, "field 'mHotRcy'", RecyclerView.class);
    // The privacy row gets a click handler only; its icon and text are bound as separate fields
    // above.
    view = Utils.findRequiredView(source, R.id.privacy_layout, "method 'changePrivacy'");
    privacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePrivacy();
      }
    });
    // Third trigger for goToTopicsList, with no activity field.
    view = Utils.findRequiredView(source, R.id.cl_topics_desc_content, "method 'goToTopicsList'");
    topicsDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTopicsList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMomentActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPrivacyIv = null;
    target.mPrivacyTv = null;
    target.mEditContent = null;
    target.mPublishTv = null;
    target.mCloseIv = null;
    target.addTopicLayout = null;
    target.mAddTopicsImg = null;
    target.mAddTitleTv = null;
    target.mAddDescTv = null;
    target.mImgIndexCouverage = null;
    target.mTopicsRcy = null;
    target.mRecentlyCl = null;
    target.mRecentlyRcy = null;
    target.mHotCl = null;
    target.mHotRcy = null;

    // Removing the listeners stops the views from holding the activity, which each listener
    // captured as its click target.
    publishView.setOnClickListener(null);
    publishView = null;
    topicsLayoutView.setOnClickListener(null);
    topicsLayoutView = null;
    topicsIndexView.setOnClickListener(null);
    topicsIndexView = null;
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;
    topicsDescView.setOnClickListener(null);
    topicsDescView = null;
  }
}
