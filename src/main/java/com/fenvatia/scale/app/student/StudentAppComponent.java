package com.fenvatia.scale.app.student;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.app.student.ui.activity.order.data.OrderInfo;

import app.date.StringUtil;
import app.util7.UserInfoUtil;

/**
 * The student module's shared state (written from its callers, the course order pages): the
 * course order the pages fill in, the signed-in user's phone number for the order and whether the
 * order uses it as it stands; the region and request version the order's requests send.
 */
public final class StudentAppComponent {

    /** The student pages' region, as the student page's address gives it (regionId=10). */
    public static final int REGION_ID = 10;
    /** The first version of the course order's requests (chosen here: the sources name none). */
    public static final int VERSION_CODE = 1;

    private static final StudentAppComponent INSTANCE = new StudentAppComponent();

    private final OrderInfo orderInfo = new OrderInfo();

    private StudentAppComponent() {
    }

    public static StudentAppComponent getInstance() {
        return INSTANCE;
    }

    /** The course order the order pages fill in. */
    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /** The signed-in user's bound phone number, or null. */
    public String getPhoneNumber() {
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        return user != null ? user.getPhoneNo() : null;
    }

    /**
     * 1 when the user has a bound phone number, which the order then takes (its phone row is
     * hidden); 0 when the user has to type one.
     */
    public int getPhoneType() {
        return StringUtil.isNotEmpty(getPhoneNumber()) ? 1 : 0;
    }
}
