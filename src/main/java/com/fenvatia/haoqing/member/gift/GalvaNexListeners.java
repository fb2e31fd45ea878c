/*
 * Groups two single-method callback interfaces and holds no state: one receives the clicked
 * VipGalvaNexBean, which must not be null, and the other a selected int index.
 */
package com.fenvatia.haoqing.member.gift;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.member.bean.VipGalvaNexBean;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class GalvaNexListeners {
    public static final int STABILITY_VERSION = 0;

    public interface OnGiftClickListener {
        void onGiftClick(@NonNull VipGalvaNexBean vipGalvaNexBean);
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(int i);
    }
}
