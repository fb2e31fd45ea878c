/*
 * BBS fragment for the message flow: after the base setup it removes the whole layout's padding
 * and shows the close button.
 */
package com.fenvatia.scale.ui.activity.main.msgflow;

import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.bbs.BBSFragment;

public class MsgFlowBBsFragment extends BBSFragment {

  @Override
  protected void initView() {
    super.initView();

    ViewGroup wholeLayout = (ViewGroup) rootView.findViewById(R.id.bbs_fragment_whole_layout);
    wholeLayout.setPadding(0, 0, 0, 0);
    rootView.findViewById(R.id.bbs_close_button).setVisibility(View.VISIBLE);
  }
}
