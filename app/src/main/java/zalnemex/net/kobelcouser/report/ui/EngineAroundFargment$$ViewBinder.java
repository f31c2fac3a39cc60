/*
 * Binds EngineAroundFargment to the same checkDetailList and bigCategory ids used by the
 * diesel-tank screen. The list becomes attListView and the title becomes bigCategory, each found
 * as a required view and cast. unbind clears both fields when the fragment calls
 * ButterKnife.unbind.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class EngineAroundFargment$$ViewBinder<T extends EngineAroundFargment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkDetailList, "field 'attListView'");
    target.attListView = (ListView) finder.castView(view, R.id.checkDetailList, "field 'attListView'");
    view = finder.findRequiredView(source, R.id.bigCategory, "field 'bigCategory'");
    target.bigCategory = (TextView) finder.castView(view, R.id.bigCategory, "field 'bigCategory'");
  }

  @Override
  public void unbind(T target) {
    target.attListView = null;
    target.bigCategory = null;
  }
}
