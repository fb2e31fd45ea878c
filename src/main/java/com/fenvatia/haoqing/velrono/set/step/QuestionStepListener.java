/*
 * Callback contract with one method that takes a non-null question step and one that takes no
 * arguments.
 */
package com.fenvatia.haoqing.velrono.set.step;

import androidx.annotation.NonNull;

public interface QuestionStepListener {
    void onNext(@NonNull EnumVelroNoQuestionStep questionStep);

    void onPost();
}
