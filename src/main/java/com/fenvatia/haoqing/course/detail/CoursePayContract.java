/*
 * Defines two callback interfaces for course-page payment. ProductListCallback delivers a non-null
 * product package list and has a separate finish call. PayCallback reports the chosen pay method
 * with its package, or a cancellation.
 */
package com.fenvatia.haoqing.course.detail;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.member.VipPayMethodEnum;
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean;
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean;

import androidx.annotation.NonNull;

/**
 * 课程页面支付相关契约
 */
@StabilityInferred(parameters = 1)
public final class CoursePayContract {

    /**
     * 商品列表获取回调
     */
    public interface ProductListCallback {
        /**
         * 商品列表获取成功
         *
         * @param productListBean 商品列表数据
         */
        void onProductListLoaded(@NonNull VipMemberProductPackageListBean productListBean);

        /**
         * Takes no arguments, unlike onProductListLoaded; nothing here ties it to success or
         * failure.
         */
        void finish();
    }

    /**
     * 支付回调接口
     */
    public interface PayCallback {

        /**
         * 支付方式选择完成回调
         */
        void onPayMethodSelected(@NonNull VipPayMethodEnum payMethod, @NonNull VipMemberProductPackageBean productPackage);

        /**
         * 支付取消回调
         */
        void onPayCancelled();
    }


}
