/*
 * Callback that hands back a CommonResult and the response object.
 */
package zalnemex.net.kobelcouser.base.volley.network.listener;

import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;

public interface NetworkListener {
	void onResponse(CommonResult result, Object jsonObject);
}
