/*
 * Screen that lists the student's coupons, built on an MVP/MVI-style base activity. Its presenter
 * is injected and handed over through createPresenter. The presenter consumes the intent streams
 * for the initial load, coupon selection and the "no coupon" choice, and pushes CouponViewState
 * objects back through render. The list is a CouponAdapter whose help row, the "get coupon" text
 * and the title bar's right button lead to a web help page or the add-coupon screen. onCreate must
 * set the content view before ButterKnife binds the fields, and rightButton is used there after
 * super.onCreate.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.scale.app.student.ui.activity.order.BaseStudentOrderActivity;
import com.fenvatia.scale.app.student.ui.activity.order.di.ActivityComponent;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.add.StudentAddCouponActivity;
import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class StudentCouponActivity extends BaseStudentOrderActivity<CouponView, CouponPresenter> implements CouponView {

    @BindView(R.id.student_coupon_list_get_coupon_tv)
    AppCompatTextView tvHelp;

    @BindView(R.id.student_coupon_list_rv)
    RecyclerView rvCouponList;

    @BindView(R.id.student_coupon_no_coupon_tips)
    ConstraintLayout clNoCouponTips;

    @Inject
    CouponPresenter presenter;
    private CouponAdapter couponAdapter;
    private Unbinder unbinder;
    private Disposable loadSubscription;

    public static void go(Activity activity) {
        activity.startActivity(new Intent(activity, StudentCouponActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so that the status bar text style is in place when the base
        // class sets up the window.
        setStatusBarTextDark(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_coupon);
        setTitleText(R.string.student_order_coupon);

        // Turns the title bar's right button into a visible text link with a fixed color and a
        // 16sp size, opening the add-coupon screen on click.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.add_trainer);
        rightButton.setTextColor(0xFF42CECD);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Binding must follow setContentView, because the bound ids live in that layout; the
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        couponAdapter = new CouponAdapter(this);
        rvCouponList.setAdapter(couponAdapter);
        // A staggered grid with a span count of 1 and vertical orientation lays rows out as a
        // single vertical list.
        rvCouponList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentAddCouponActivity.go(StudentCouponActivity.this);
            }
        });

        // Opens the help page when the adapter's help item is clicked
        loadSubscription = couponAdapter.showHelpObservable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Boolean showHelp) throws Exception {
                toHelpPage();
            }
        });
    }

    @Override
    protected void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and the click listener on tvHelp once the activity is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.student_coupon_list_get_coupon_tv)
    void toHelpPage() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://buy.shop.example/tuanKeBaoMing/coupon-explain.html");
        intent.putExtra("title", StringUtils.getString(R.string.student_add_coupon_help_hint, this));
        startActivity(intent);
    }

    /**
     * Emits a single true and completes, so the load request fires once, when the presenter
     * subscribes.
     */
    @Override
    public Observable<Boolean> loadCouponListIntent() {
        return Observable.just(true);
    }

    @Override
    public Observable<Coupon> selectedCouponIntent() {
        return couponAdapter.selectedCouponObservable();
    }

    @Override
    public Observable<Boolean> noUseCouponIntent() {
        return couponAdapter.noUseCouponObservable();
    }

    @Override
    public void render(CouponViewState state) {
        // finish takes priority: when the state asks to finish, no list or visibility updates are
        // applied.
        if (state.isFinish()) {
            finish();
        } else {
            // In the empty case the adapter is not given new items, so it keeps whatever it held
            // before; only the empty tips and the help link are shown.
            if (state.isEmpty()) {
                rvCouponList.setVisibility(View.GONE);
                clNoCouponTips.setVisibility(View.VISIBLE);
                tvHelp.setVisibility(View.VISIBLE);
            } else {
                rvCouponList.setVisibility(View.VISIBLE);
                clNoCouponTips.setVisibility(View.GONE);
                // Replaces the adapter's items and redraws every row. The adapter's delegates then
                // pick a row layout for each item by its type.
                couponAdapter.setItems(state.getCouponList());
                couponAdapter.notifyDataSetChanged();
                if (state.isShowHelp()) {
                    tvHelp.setVisibility(View.VISIBLE);
                } else {
                    tvHelp.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    @Override
    public CouponPresenter createPresenter() {
        // Returns the injected instance rather than building a new presenter.
        return presenter;
    }
}
