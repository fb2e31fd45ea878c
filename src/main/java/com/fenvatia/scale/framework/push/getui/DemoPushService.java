/*
 * Registers the Getui SDK push service under an app class, adding no behavior.
 */
package com.fenvatia.scale.framework.push.getui;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
