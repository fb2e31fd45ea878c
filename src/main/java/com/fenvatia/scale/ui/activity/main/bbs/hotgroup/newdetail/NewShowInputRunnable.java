/*
 * Gives ShowInputRunnable the activity's comment field. The field is read when this is built, so
 * the activity must have set it by then.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail.ShowInputRunnable;

/** NewSignDetailActivity's focus on the comment field (ShowInputRunnable). */
class NewShowInputRunnable extends ShowInputRunnable {

    NewShowInputRunnable(NewSignDetailActivity activity) {
        super(activity.commentEt);
    }
}
