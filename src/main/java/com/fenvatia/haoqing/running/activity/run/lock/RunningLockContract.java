package com.fenvatia.haoqing.running.activity.run.lock;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.MvpView;

/**
 * 跑步锁屏界面契约类
 * 定义了跑步锁屏Activity的视图和呈现者接口，以及相关的交互方法
 */
public class RunningLockContract {
    /**
     * 跑步锁屏视图接口
     * 定义了跑步锁屏Activity视图层需要实现的方法，包括屏幕控制、获取数据、页面导航等功能
     */
    public interface RunningLockView extends MvpView {
        /** 打开屏幕常亮事件 */
        void openScreenOnEvent();

        /** 关闭屏幕常亮事件 */
        void closeScreenOnEvent();

        /** 获取上下文对象 */
        Context getContext();

        /** 获取Activity实例 */
        FragmentActivity getActivity();

        /** 获取跑步记录数据 */
        RunRecordBean getRunRecord();

        /** 显示加载动画 */
        void showLoading();

        /** 隐藏加载动画 */
        void hideLoading();

        /** 导航到下一页 */
        void gotoNextPage();

        /** 导航到上一页 */
        void gotoBackPage();
    }

    /**
     * 跑步锁屏呈现者接口
     * 继承BasePresenter2，定义呈现者的基本行为
     */
    public interface RunningLockPresenter extends BasePresenter2 {
        /** 销毁时的清理工作 */
        void onDestory();
    }
}
