/*
 * Binds the nine view fields of ManagerCheckAdapter.ViewHolder to children of one list row, and
 * clears them again. When the holder's constructor calls ButterKnife.bind, bind runs with the
 * holder as target and the row view as source. Each field is found by its resource id and cast to
 * the field's declared type. unbind sets every field back to null so the holder drops its view
 * references.
 */
package zalnemex.net.kobelcouser.customermanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * The type parameter lets the same binder fill any subclass of ManagerCheckAdapter.ViewHolder.
 */
public class ManagerCheckAdapter$ViewHolder$$ViewBinder<T extends ManagerCheckAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the row layout has no view with this id, and the quoted text
        // names the field in that error. So every id listed here must exist in the inflated
        // layout.
        view = finder.findRequiredView(source, R.id.check_machine, "field 'checkMachine'");
        // castView converts the found View to the target field's type, such as TextView or
        // ImageView, and fails with the same field description if the types disagree.
        target.checkMachine = finder.castView(view, R.id.check_machine, "field 'checkMachine'");
        view = finder.findRequiredView(source, R.id.check_start_date, "field 'checkStartDate'");
        target.checkStartDate = finder.castView(view, R.id.check_start_date, "field 'checkStartDate'");
        view = finder.findRequiredView(source, R.id.check_type, "field 'checkType'");
        target.checkType = finder.castView(view, R.id.check_type, "field 'checkType'");
        view = finder.findRequiredView(source, R.id.check, "field 'check'");
        target.check = finder.castView(view, R.id.check, "field 'check'");
        view = finder.findRequiredView(source, R.id.check_expect_date, "field 'checkExpectDate'");
        target.checkExpectDate = finder.castView(view, R.id.check_expect_date, "field 'checkExpectDate'");
        view = finder.findRequiredView(source, R.id.bigState, "field 'bigState'");
        target.bigState = finder.castView(view, R.id.bigState, "field 'bigState'");
        view = finder.findRequiredView(source, R.id.order, "field 'order'");
        target.order = finder.castView(view, R.id.order, "field 'order'");
        view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
        target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
        view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
        target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound; a holder used after this would
        // hit null fields.
        target.checkMachine = null;
        target.checkStartDate = null;
        target.checkType = null;
        target.check = null;
        target.checkExpectDate = null;
        target.bigState = null;
        target.order = null;
        target.evaluate = null;
        target.cancelBtn = null;
    }
}
