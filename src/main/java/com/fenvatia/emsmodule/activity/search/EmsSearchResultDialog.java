/*
 * A full-screen, transparent dialog lists the Bluetooth devices found during a search in a
 * vertical RecyclerView with thin divider lines. Devices are added one at a time through
 * refreshData, and resetDataList clears them. Both calls do nothing until onCreateView has built
 * the adapter. For that reason showData shows the dialog first and adds its first device 50 ms
 * later.
 */
package com.fenvatia.emsmodule.activity.search;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DensityUtil;

public class EmsSearchResultDialog extends BaseDialogFragment {

  RecyclerView emsSearchResultRcy;
  private View view;
  private EmsSearchAdapter emsSearchAdapter;

  /**
   * Needs emsSearchResultRcy, so it runs only from onCreateView. The divider is 0.5 dp high and
   * starts 10 dp from the left, both converted to pixels for the current screen density.
   */
  private void init() {
    emsSearchAdapter = new EmsSearchAdapter(getActivity());
    int dividerHeight = DensityUtil.dpToPx(getActivity(), 0.5f);
    int dividerLeft = DensityUtil.dpToPx(getActivity(), 10);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    emsSearchResultRcy.setLayoutManager(linearLayoutManager);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    emsSearchResultRcy.setAdapter(emsSearchAdapter);
    emsSearchResultRcy.addItemDecoration(
        new DividerItemDecoration(dividerHeight, dividerLeft, getResources().getColor(R.color.black_10)));
  }

  /**
   * Dismisses after 5 ms, but only while the current activity exists, is not finishing, and the
   * dialog is still showing.
   */
  public void dismissAnim() {
    ActivityStack.getInstance().postDelayed(new Runnable() {
      @Override public void run() {
        if (ActivityStack.getInstance().getCurrentActivity() != null
            && !ActivityStack.getInstance().getCurrentActivity().isFinishing()
            && EmsSearchResultDialog.this.isShowing()) {
          dismiss();
        }
      }
    }, 5);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // requestFeature must be called before the window content is set up, so it comes before
    // super.onActivityCreated.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    //设置尺寸
    WindowManager.LayoutParams params = window.getAttributes();
    // Both dimensions use MATCH_PARENT, so the transparent window covers the whole screen, and a
    // touch outside the dialog content cancels it.
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    getDialog().setCanceledOnTouchOutside(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    view =
        LayoutInflater.from(getActivity()).inflate(R.layout.ems_search_device_layout, null, false);
    emsSearchResultRcy = view.findViewById(R.id.ems_search_result_rcy);
    view.findViewById(R.id.ems_search_result_close_layout)
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            dismissAnim();
          }
        });
    init();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  public void refreshData(BleDevice devicebean) {
    if (emsSearchAdapter != null) {
      // Each device is wrapped as an item of type 0 before it is added to the adapter.
      emsSearchAdapter.refreshDataBean(new EmsItem(0, devicebean));
    }
  }

  public void resetDataList() {
    if (emsSearchAdapter != null) {
      emsSearchAdapter.resetData();
    }
  }

  /**
   * The 50 ms delay gives the dialog time to create its views and adapter; if the adapter is still
   * null, refreshData drops the device.
   */
  public void showData(FragmentManager manager, String tag, final BleDevice devicebean) {
    super.show(manager, tag);
    ActivityStack.getInstance().postDelayed(new Runnable() {
      @Override public void run() {
        refreshData(devicebean);
      }
    }, 50);
  }

  public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint dividerPaint;
    private final int mDividerHeight;
    private final int mDividerLeft;

    public DividerItemDecoration(int height, int left, int color) {
      mDividerHeight = height;
      mDividerLeft = left;
      dividerPaint = new Paint();
      dividerPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // Leaves a gap of mDividerHeight below every item, and onDraw paints the dividers into that
      // gap.
      outRect.bottom = mDividerHeight;
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      super.onDraw(c, parent, state);
      // 获得child的数目
      final int childCount = parent.getChildCount();
      final int left = parent.getPaddingLeft();
      final int right = parent.getWidth() - parent.getPaddingRight();
      // Draws a divider under each visible child except the last one, from mDividerLeft to the
      // right edge inside the padding. For example, with 3 visible children, dividers appear under
      // the first 2.
      for (int i = 0; i < childCount - 1; i++) {
        final View child = parent.getChildAt(i);
        float top = child.getBottom();
        float bottom = child.getBottom() + mDividerHeight;
        if (i >= 0 && i < childCount - 1) {
          c.drawRect(mDividerLeft, top, right, bottom, dividerPaint);
        } else {
          c.drawRect(left, top, right, bottom, dividerPaint);
        }
      }
    }
  }
}
