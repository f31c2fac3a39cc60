/*
 * Callback that delivers a ServiceResult together with an untyped result object.
 */
package zalnemex.net.kobelcouser.base.volley.network.listener;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;

public interface ServiceBackObjectListener {
	void onServiceBackObject(ServiceResult result, Object obj);
}
