/*
 * Epoxy model for the user's chat row: it creates FeedbackChatUserHolder.ItemHolder, uses
 * item_feedback_chat_user, and has one attribute, userItem, whose setter calls onMutation so Epoxy
 * can reject changes once it has the model. equals and hashCode compare userItem after the base
 * model's own fields, so a userItem that differs by its own equals rebinds the row.
 */
package com.fenvatia.scale.ui.activity.setting.feedback.adapter;

import android.view.ViewParent;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link FeedbackChatUserHolder}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class FeedbackChatUserHolderModel_ extends FeedbackChatUserHolder {
  @Override
  protected FeedbackChatUserHolder.ItemHolder createNewHolder(ViewParent parent) {
    return new FeedbackChatUserHolder.ItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_feedback_chat_user;
  }

  /**
   * The id overloads return this model type, so setters can chain after them.
   */
  @Override
  public FeedbackChatUserHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedbackChatUserHolderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedbackChatUserHolderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public FeedbackChatUserHolderModel_ userItem(ChatUserItem userItem) {
    onMutation();
    super.userItem = userItem;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeedbackChatUserHolderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeedbackChatUserHolderModel_ that = (FeedbackChatUserHolderModel_) o;
    // A null userItem equals only another null userItem.
    if ((userItem != null ? !userItem.equals(that.userItem) : that.userItem != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (userItem != null ? userItem.hashCode() : 0);
    return _result;
  }
}
