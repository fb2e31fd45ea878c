/*
 * A RelativeLayout row that shows one product: it inflates its item layout into itself, binds the
 * image and name views with ButterKnife, and reports the product's type to a listener when the
 * item is tapped. setData stores the bean and the listener and then fills the views. refreshData
 * can be called again later to reload the image URL and subtitle from the stored bean.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.taldalix.db.FenvatiaProductBean;

import timber.log.Timber;

public class OtherDevicesItemView extends RelativeLayout {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    private OnDeviceClickListener listener;

    public interface OnDeviceClickListener {
        void onDeviceClick(int type);
    }

    @BindView(R.id.main_device_item_img)
    ImageDraweeView imageView;
    @BindView(R.id.main_device_item_name)
    TextView value;

    FenvatiaProductBean productBean;

    public OtherDevicesItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's views to the row, which is
        // what lets ButterKnife.bind(this) find them; every constructor goes through this method.
        LayoutInflater.from(context).inflate(R.layout.ymdialog_main_base_deviceitem, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public OtherDevicesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setData(FenvatiaProductBean productBean, OnDeviceClickListener listener) {
        this.productBean = productBean;
        this.listener = listener;
        refreshData();
    }

    public OtherDevicesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void refreshData() {
        // Until setData is called, the bean is null and the views keep their inflated content.
        if (productBean != null) {
            Timber.d("devtag:refreshData.....");
            imageView.setImageUrl(productBean.getHomeImg());
            value.setText(productBean.getSubTitle());
        }
    }

    @OnClick(R.id.main_device_item)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.main_device_item:
                if (listener != null) {
                    // setData sets the listener together with the bean, so a tap forwards the type
                    // of the bean from that call.
                    listener.onDeviceClick(productBean.getType());
                }
                break;
            default:
                break;
        }
    }

}
