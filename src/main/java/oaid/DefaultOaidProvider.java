/*
 * Returns the OAID from OaidHelper, or null when the context is null or OaidHelper reports the
 * service unsupported; support is checked and logged on every call.
 */
package oaid;

import android.content.Context;

import provider.OaidProvider;

import vendor.OaidHelper;
import logging.Logger;

public class DefaultOaidProvider implements OaidProvider {

	@Override
	public String getOaid(Context context) {
		if (context == null) {
			return null;
		}
		String oaid = null;
		boolean isSupported = OaidHelper.isSupported();
		Logger.debug("getOAID", "isSupported", isSupported);
		if (!isSupported) {
			return null;
		}
		oaid = OaidHelper.getOaid(context);// 厂商OAID服务接口SDK获取 OAID
		return oaid;

	}

}
