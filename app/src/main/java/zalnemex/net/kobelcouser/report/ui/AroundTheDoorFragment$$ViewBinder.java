/*
 * Wires the fragment's list and category label. bind looks up each required view by id in the
 * source and casts it into the matching package-visible field on the target. unbind sets both
 * fields back to null, so the fragment stops holding its views. The fragment must call bind again
 * before it touches those fields.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class AroundTheDoorFragment$$ViewBinder<T extends AroundTheDoorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkDetailList, "field 'attListView'");
    target.attListView = (ListView) finder.castView(view, R.id.checkDetailList, "field 'attListView'");
    view = finder.findRequiredView(source, R.id.bigCategory, "field 'bigCategory'");
    target.bigCategory = (TextView) finder.castView(view, R.id.bigCategory, "field 'bigCategory'");
  }

  @Override public void unbind(T target) {
    target.attListView = null;
    target.bigCategory = null;
  }
}
