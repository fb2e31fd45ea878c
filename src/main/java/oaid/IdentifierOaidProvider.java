/*
 * Returns the OAID through IdentifierHelper, which goes to the IdentifierManager instance for the
 * context, or null for a null context or when the service reports unsupported; the support check
 * is logged.
 */
package oaid;

import android.content.Context;

import provider.OaidProvider;

import identifier.IdentifierHelper;
import logging.Logger;

public class IdentifierOaidProvider implements OaidProvider {

	@Override
	public String getOaid(Context context) {
		if (context == null) {
			return null;
		}
		String oaid = null;
		boolean isSupported = IdentifierHelper.isSupported(context);
		Logger.debug("getOAID", "isSupported", isSupported);
		if (!isSupported) {
			return null;
		}
		oaid = IdentifierHelper.getOaid(context);// 厂商OAID服务接口SDK获取 OAID
		return oaid;

	}

}
