/*
 * Extends the holder class with the parts Epoxy needs: it creates the ItemHolder, names the
 * layout, and gives chained setters for the service item, the finish state and the finish-click
 * listener. Each setter calls onMutation before it writes the field, so Epoxy can reject changes
 * to a model it has already been given. Epoxy diffs models by equals and hashCode, so a change to
 * any of these attributes rebinds the row.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link FeedbackChatServiceHolder}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class FeedbackChatServiceHolderModel_ extends FeedbackChatServiceHolder {
  @Override
  protected FeedbackChatServiceHolder.ItemHolder createNewHolder(ViewParent parent) {
    return new FeedbackChatServiceHolder.ItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_feedback_chat_service;
  }

  /**
   * The id overloads only narrow the return type, so calls can keep chaining after them.
   */
  @Override
  public FeedbackChatServiceHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedbackChatServiceHolderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedbackChatServiceHolderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public FeedbackChatServiceHolderModel_ serviceItem(ChatServiceItem serviceItem) {
    onMutation();
    super.serviceItem = serviceItem;
    return this;
  }

  public FeedbackChatServiceHolderModel_ finishState(int finishState) {
    onMutation();
    super.finishState = finishState;
    return this;
  }

  public FeedbackChatServiceHolderModel_ finishClickListener(View.OnClickListener finishClickListener) {
    onMutation();
    super.finishClickListener = finishClickListener;
    return this;
  }

  /**
   * Epoxy's model-aware listener is wrapped into a plain View.OnClickListener; null clears the
   * listener.
   */
  public FeedbackChatServiceHolderModel_ finishClickListener(final OnModelClickListener<FeedbackChatServiceHolderModel_, FeedbackChatServiceHolder.ItemHolder> finishClickListener) {
    onMutation();
    if (finishClickListener == null) {
      super.finishClickListener = null;
    } else {
      super.finishClickListener = new WrappedEpoxyModelClickListener<>(finishClickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeedbackChatServiceHolderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeedbackChatServiceHolderModel_ that = (FeedbackChatServiceHolderModel_) o;
    if ((serviceItem != null ? !serviceItem.equals(that.serviceItem) : that.serviceItem != null)) {
      return false;
    }
    if ((finishState != that.finishState)) {
      return false;
    }
    // Listeners count only as set or not set, so swapping one listener for another does not make
    // the models differ.
    if (((finishClickListener == null) != (that.finishClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (serviceItem != null ? serviceItem.hashCode() : 0);
    // finishState goes in as its int value, so any state change alters the hash, while the
    // listener adds only 1 or 0.
    _result = 31 * _result + finishState;
    _result = 31 * _result + (finishClickListener != null ? 1 : 0);
    return _result;
  }
}
