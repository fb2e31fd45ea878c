/*
 * Subclasses JPush's JCommonService without adding any behaviour.
 */
package com.fenvatia.scale.framework.push;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
