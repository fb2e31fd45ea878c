/*
 * Card that reports card type 0 and priority 0, says it has no item, and returns null instead of a
 * view holder, so it never inflates a layout.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;

public class NullAbstractItem extends AbstractMainCard {

  public NullAbstractItem(View itemView) {
    super(itemView);
  }

  @Override
  public int getCardType() {
    return 0;
  }

  @Override
  public int getPriority() {
    return 0;
  }

  @Override
  public boolean hasItem() {
    return false;
  }

  @Override
  public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    return null;
  }
}
