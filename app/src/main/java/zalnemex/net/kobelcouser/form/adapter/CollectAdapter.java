package zalnemex.net.kobelcouser.form.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 统计月份选择框，显示 content: the same spinner rows as {@link AssessAdapter}.
 */
public class CollectAdapter extends AssessAdapter {

    public CollectAdapter(Context context, List<Map<String, Object>> mDatas) {
        super(context, mDatas, "content");
    }
}
