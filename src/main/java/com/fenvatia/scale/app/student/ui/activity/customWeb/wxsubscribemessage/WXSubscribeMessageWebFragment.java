/*
 * WebFragment subclass that adds no members, so it behaves exactly like its base.
 */
package com.fenvatia.scale.app.student.ui.activity.customWeb.wxsubscribemessage;

import com.fenvatia.haoqing.ui.activity.WebFragment;

public class WXSubscribeMessageWebFragment extends WebFragment {

}
