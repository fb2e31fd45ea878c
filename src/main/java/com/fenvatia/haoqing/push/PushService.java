/*
 * Subclasses the push SDK's JCommonService without any overrides.
 */
package com.fenvatia.haoqing.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
