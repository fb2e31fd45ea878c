/*
 * Returns the OAID through MsaHelper, calling MsaHelper.init with the first non-null context this
 * instance sees and never again, then checking support and returning null when the service is
 * unsupported.
 */
package oaid;

import android.content.Context;

import provider.OaidProvider;

import msa.MsaHelper;
import logging.Logger;

public class InitOnceOaidProvider implements OaidProvider {

	public boolean initialized = false;
	
	@Override
	public String getOaid(Context context) {
		if (context == null) {
			return null;
		}
		if (!initialized) {
			MsaHelper.init(context);
			initialized = true;
		}
		String oaid = null;
		boolean isSupported = MsaHelper.isSupported();
		Logger.debug("getOAID", "isSupported", isSupported);
		if (!isSupported) {
			return null;
		}
		oaid = MsaHelper.getOaid(context);// 厂商OAID服务接口SDK获取 OAID
		return oaid;
	}

}
