/*
 * Binds the nine view fields of a TimeAxisActivity to views in its layout by resource id, and
 * clears them again. bind looks up each required view from source through the finder and then
 * casts it to the field's type. The quoted text passed with each id names the field, so a failed
 * lookup or cast can say which field it was for. unbind sets every one of the nine fields to null,
 * so the activity holds no view references afterwards.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

public class TimeAxisActivity$$ViewBinder<T extends TimeAxisActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines looks up one id and then casts it to the declared field type, so a layout
     * id that is missing or has the wrong view class fails here, during binding.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.timeAxislist, "field 'timeAxislist'");
        target.timeAxislist = finder.castView(view, R.id.timeAxislist, "field 'timeAxislist'");
        view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
        target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
        view = finder.findRequiredView(source, R.id.vclNo, "field 'vclNo'");
        target.vclNo = finder.castView(view, R.id.vclNo, "field 'vclNo'");
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.serviceType, "field 'serviceType'");
        target.serviceType = finder.castView(view, R.id.serviceType, "field 'serviceType'");
        view = finder.findRequiredView(source, R.id.serviceContent, "field 'serviceContent'");
        target.serviceContent = finder.castView(view, R.id.serviceContent, "field 'serviceContent'");
        view = finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = finder.castView(view, R.id.state, "field 'state'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target.titleView = null;
        target.timeAxislist = null;
        target.orderNumber = null;
        target.vclNo = null;
        target.userName = null;
        target.phone = null;
        target.serviceType = null;
        target.serviceContent = null;
        target.state = null;
    }
}
