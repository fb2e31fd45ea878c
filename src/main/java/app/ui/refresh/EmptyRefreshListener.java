/*
 * Implements every callback of f with an empty body, so each header, footer, refresh and state
 * notification is accepted and ignored.
 */
package app.ui.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import lc.c;
import lc.d;

import oc.f;

/**
 * No method reads its arguments or changes any state, so a subclass can override just the
 * callbacks it needs and leave the rest as no-ops. onRefresh in particular does nothing with the
 * layout it is given.
 */
public class EmptyRefreshListener implements f {

    @Override
    public void o(d footer, int headerHeight, int extendHeight) {

    }

    @Override
    public void b(d footer, int headerHeight, int extendHeight) {

    }

    @Override
    public void e(d footer, boolean isDragging) {

    }

    @Override
    public void m(d footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void l(c header, int headerHeight, int extendHeight) {

    }

    @Override
    public void p(c header, int headerHeight, int extendHeight) {

    }

    @Override
    public void q(c header, boolean isDragging) {

    }

    @Override
    public void u(c header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onRefresh(@NonNull lc.f refreshLayout) {

    }

    @Override
    public void d(@NonNull lc.f refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void f(@NonNull lc.f refreshLayout) {

    }
}
