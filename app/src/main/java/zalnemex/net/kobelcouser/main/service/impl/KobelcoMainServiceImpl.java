/*
 * Builds request parameters for two main-service calls and hands them to the shared request
 * manager, then turns each network reply into a ServiceResult for the caller's listener. The image
 * upload packs its four identifiers into one JSON string stored under "data" in a header map from
 * ServiceManager, and posts it with the file paths. The location lookup sends a GET with fixed
 * query parameters plus the given location. Both callbacks skip notifying when the listener is
 * null.
 */
package zalnemex.net.kobelcouser.main.service.impl;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.NetworkListener;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;
import zalnemex.net.kobelcouser.main.service.KobelcoMainService;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

public class KobelcoMainServiceImpl implements KobelcoMainService {
	/**
	 *上传服务问题描述和照片
	 */
	@Override
	public void uploadImg(String acntid, String img_type, String img_id, String file_type, List<String> filepath, ServiceBackObjectListener serviceBack) {
		// The identifiers travel as one JSON string rather than separate form fields, e.g.
		// {"acntid":"7",...}.
		Map<String,String> dataMap=new HashMap<String, String>();
		dataMap.put("acntid", acntid);
		dataMap.put("img_type", img_type);
		dataMap.put("img_id", img_id);
		dataMap.put("file_type", file_type);
		Gson gson=new Gson();
		String data=gson.toJson(dataMap);
		Map<String, String> request = ServiceManager.getInstance().paramHead("uploadServiceImg");
		request.put("data", data);
		// The cast requires paramHead to return a HashMap at runtime, or a ClassCastException is
		// thrown.
		RequestManager.getInstance().requestPost(filepath,(HashMap<String, String>) request,new NetworkListener() {
			@Override
			public void onResponse(CommonResult result, Object map) {
				int code = result.getCode();
				if (serviceBack != null) {
					ServiceResult serviceResult = new ServiceResult(result.getCode(), result.getDesc());
					// Only code and description reach the caller; the response payload is dropped
					// and null passed instead.
					serviceBack.onServiceBackObject(serviceResult, null);

				}

			}
		});
	}

	@Override
	public void getLocationListInfo(String location, ServiceBackObjectListener serviceBack) {
		HashMap<String, String> sendData=new HashMap<String, String>();
		sendData.put("key", "YOUR_MAP_API_KEY");
		sendData.put("batch", "false");
		sendData.put("type", "3");
		sendData.put("location", location);
		RequestManager.getInstance().requestget("http://mapapi.example/mapAPI/service/ReGeoCoder",sendData,new NetworkListener() {
			@Override
			public void onResponse(CommonResult result, Object map) {
				int code = result.getCode();
				if (serviceBack != null) {

					ServiceResult serviceResult = new ServiceResult(result.getCode(), result.getDesc());
					// The raw response object is forwarded as the second argument for the caller
					// to interpret.
					serviceBack.onServiceBackObject(serviceResult, map);

				}
			}
		});
	}

}
