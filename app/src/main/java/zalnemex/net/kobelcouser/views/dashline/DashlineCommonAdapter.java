package zalnemex.net.kobelcouser.views.dashline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import org.apache.commons.collections.MapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.utils.ImageCacheManager;

/**
 * Timeline of a service order's process steps, one row per step map: "title", "time" and
 * "content", a dashed line down the left, the customer's evaluation ("evaluate": "opinion" and up
 * to five "images" with "img_url") and, on the step marked "last" = 1 once the order is at audit
 * or done (status 4 or 5), the service report button. The thumbnails (tagged with the row index)
 * and the button report their clicks to the activity.
 */
public class DashlineCommonAdapter extends CommonBaseAdapter {

	private static final int[] IMAGE_IDS = {R.id.item_grida_image1, R.id.item_grida_image2,
			R.id.item_grida_image3, R.id.item_grida_image4, R.id.item_grida_image5};

	private final BaseActivity activity;
	private final List<Map<String, Object>> data;
	private final String svcc_type;
	private final String status;

	/**
	 * Keeps the caller's list itself, so its later changes show after notifyDataSetChanged().
	 */
	public DashlineCommonAdapter(BaseActivity activity, List<Map<String, Object>> data, String svcc_type,
			String status) {
		this.activity = activity;
		this.data = data;
		this.svcc_type = svcc_type;
		this.status = status;
	}

	/**
	 * flag true replaces the rows with collection; false appends it.
	 */
	@Override
	public void notifyDataSetChanged(Collection<? extends Map<String, Object>> collection, boolean flag) {
		if (flag) {
			data.clear();
		}
		data.addAll(collection);
		notifyDataSetChanged();
	}

	@Override
	public Collection<? extends Map<String, Object>> getAdapterData() {
		return data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_time_axis, parent, false);
		}
		Map<String, Object> step = data.get(position);
		((TextView) convertView.findViewById(R.id.time_axis_title)).setText(MapUtils.getString(step, "title", ""));
		((TextView) convertView.findViewById(R.id.time_axis_time)).setText(MapUtils.getString(step, "time", ""));
		TextView content = (TextView) convertView.findViewById(R.id.time_axis_content);
		content.setText(MapUtils.getString(step, "content", ""));
		content.setVisibility(content.length() > 0 ? View.VISIBLE : View.GONE);

		Map evaluate = MapUtils.getMap(step, "evaluate");
		View evaluateView = convertView.findViewById(R.id.time_axis_evaluate);
		evaluateView.setVisibility(evaluate == null ? View.GONE : View.VISIBLE);
		List images = evaluate == null ? new ArrayList() : (List) MapUtils.getObject(evaluate, "images", new ArrayList());
		((TextView) convertView.findViewById(R.id.time_axis_opinion)).setText(MapUtils.getString(evaluate, "opinion", ""));
		for (int i = 0; i < IMAGE_IDS.length; i++) {
			NetworkImageView image = (NetworkImageView) convertView.findViewById(IMAGE_IDS[i]);
			if (i < images.size()) {
				image.setVisibility(View.VISIBLE);
				image.setDefaultImageResId(R.mipmap.pic_default);
				image.setErrorImageResId(R.mipmap.pic_default);
				image.setImageUrl(MapUtils.getString((Map) images.get(i), "img_url", ""),
						ImageCacheManager.getInstance().getImageLoader());
				image.setTag(position);
				image.setOnClickListener(activity);
			} else {
				image.setVisibility(View.GONE);
			}
		}

		TextView report = (TextView) convertView.findViewById(R.id.service_report);
		boolean hasReport = MapUtils.getIntValue(step, "last", 0) == 1 && ("4".equals(status) || "5".equals(status));
		report.setVisibility(hasReport ? View.VISIBLE : View.GONE);
		report.setText("1".equals(svcc_type) ? R.string.views_check_report : R.string.views_repair_report);
		report.setOnClickListener(activity);
		return convertView;
	}
}
