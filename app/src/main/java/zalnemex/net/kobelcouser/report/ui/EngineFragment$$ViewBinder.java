/*
 * Binds the four view fields of an EngineFragment to the views with matching ids inside the given
 * source, and clears them again on unbind so the fragment keeps no views once its view is torn
 * down.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class EngineFragment$$ViewBinder<T extends EngineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and the result is cast to the field's declared type, so the source
    // passed in must contain all four ids.
    view = finder.findRequiredView(source, R.id.checkDetailList, "field 'attListView'");
    target.attListView = finder.castView(view, R.id.checkDetailList, "field 'attListView'");
    view = finder.findRequiredView(source, R.id.bigCategory, "field 'bigCategory'");
    target.bigCategory = finder.castView(view, R.id.bigCategory, "field 'bigCategory'");
    view = finder.findRequiredView(source, R.id.gaosukongzai, "field 'gaosukongzai'");
    target.gaosukongzai = finder.castView(view, R.id.gaosukongzai, "field 'gaosukongzai'");
    view = finder.findRequiredView(source, R.id.gaosuyiliu, "field 'gaosuyiliu'");
    target.gaosuyiliu = finder.castView(view, R.id.gaosuyiliu, "field 'gaosuyiliu'");
  }

  @Override public void unbind(T target) {
    target.attListView = null;
    target.bigCategory = null;
    target.gaosukongzai = null;
    target.gaosuyiliu = null;
  }
}
