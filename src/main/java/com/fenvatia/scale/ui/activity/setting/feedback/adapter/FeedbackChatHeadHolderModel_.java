/*
 * Extends the holder class with the parts Epoxy needs: it creates the ItemHolder, names the
 * layout, and gives chained setters for the expandable item, the expanded flag and the open-click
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
 * Generated model for {@link FeedbackChatHeadHolder}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class FeedbackChatHeadHolderModel_ extends FeedbackChatHeadHolder {
  @Override
  protected FeedbackChatHeadHolder.ItemHolder createNewHolder(ViewParent parent) {
    return new FeedbackChatHeadHolder.ItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_feedback_chat_head;
  }

  /**
   * The id overloads only narrow the return type, so calls can keep chaining after them.
   */
  @Override
  public FeedbackChatHeadHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedbackChatHeadHolderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedbackChatHeadHolderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public FeedbackChatHeadHolderModel_ expandableItem(ExpandableChatItem expandableItem) {
    onMutation();
    super.expandableItem = expandableItem;
    return this;
  }

  public FeedbackChatHeadHolderModel_ expanded(boolean expanded) {
    onMutation();
    super.expanded = expanded;
    return this;
  }

  public FeedbackChatHeadHolderModel_ openClickListener(View.OnClickListener openClickListener) {
    onMutation();
    super.openClickListener = openClickListener;
    return this;
  }

  /**
   * Epoxy's model-aware listener is wrapped into a plain View.OnClickListener; null clears the
   * listener.
   */
  public FeedbackChatHeadHolderModel_ openClickListener(final OnModelClickListener<FeedbackChatHeadHolderModel_, FeedbackChatHeadHolder.ItemHolder> openClickListener) {
    onMutation();
    if (openClickListener == null) {
      super.openClickListener = null;
    } else {
      super.openClickListener = new WrappedEpoxyModelClickListener<>(openClickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeedbackChatHeadHolderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeedbackChatHeadHolderModel_ that = (FeedbackChatHeadHolderModel_) o;
    if ((expandableItem != null ? !expandableItem.equals(that.expandableItem) : that.expandableItem != null)) {
      return false;
    }
    if ((expanded != that.expanded)) {
      return false;
    }
    // Listeners count only as set or not set, so swapping one listener for another does not make
    // the models differ and does not rebind the row.
    if (((openClickListener == null) != (that.openClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (expandableItem != null ? expandableItem.hashCode() : 0);
    _result = 31 * _result + (expanded ? 1 : 0);
    // Mirrors equals: the listener adds 1 or 0, never its own hash.
    _result = 31 * _result + (openClickListener != null ? 1 : 0);
    return _result;
  }
}
