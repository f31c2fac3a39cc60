/*
 * Binds the nine view fields of a FaultDetailsActivity, from the title bar through the result row
 * and the opinion editor, to the views with matching ids in the given source. On unbind it nulls
 * each of them.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class FaultDetailsActivity$$ViewBinder<T extends FaultDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, and castView converts the found view to the type of the field it
    // is assigned to. Each id must exist in the source and its view must fit that field. The last
    // argument only names the field in the error text.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.faultCode_txt, "field 'faultCodeTxt'");
    target.faultCodeTxt = finder.castView(view, R.id.faultCode_txt, "field 'faultCodeTxt'");
    view = finder.findRequiredView(source, R.id.faultDesc_txt, "field 'faultDescTxt'");
    target.faultDescTxt = finder.castView(view, R.id.faultDesc_txt, "field 'faultDescTxt'");
    view = finder.findRequiredView(source, R.id.last_time_txt, "field 'lastTimeTxt'");
    target.lastTimeTxt = finder.castView(view, R.id.last_time_txt, "field 'lastTimeTxt'");
    view = finder.findRequiredView(source, R.id.occurrence_times_txt, "field 'occurrenceTimesTxt'");
    target.occurrenceTimesTxt = finder.castView(view, R.id.occurrence_times_txt, "field 'occurrenceTimesTxt'");
    view = finder.findRequiredView(source, R.id.result_txt, "field 'resultTxt'");
    target.resultTxt = finder.castView(view, R.id.result_txt, "field 'resultTxt'");
    view = finder.findRequiredView(source, R.id.result_rl, "field 'resultRl'");
    target.resultRl = finder.castView(view, R.id.result_rl, "field 'resultRl'");
    view = finder.findRequiredView(source, R.id.opinion_content_title, "field 'opinionContentTitle'");
    target.opinionContentTitle = finder.castView(view, R.id.opinion_content_title, "field 'opinionContentTitle'");
    view = finder.findRequiredView(source, R.id.opinion_content_edt, "field 'opinionContentEdt'");
    target.opinionContentEdt = finder.castView(view, R.id.opinion_content_edt, "field 'opinionContentEdt'");
  }

  @Override public void unbind(T target) {
    // Unbind clears the same nine fields that bind sets, so the activity drops its references to
    // those views.
    target.titleView = null;
    target.faultCodeTxt = null;
    target.faultDescTxt = null;
    target.lastTimeTxt = null;
    target.occurrenceTimesTxt = null;
    target.resultTxt = null;
    target.resultRl = null;
    target.opinionContentTitle = null;
    target.opinionContentEdt = null;
  }
}
