/*
 * Binds the eight view fields of ManagerRepairAdapter.ViewHolder to children of one repair list
 * row, and nulls them again on unbind. bind takes the holder as target and the row view as source.
 * It locates each field by resource id and casts it to the field's declared type.
 */
package zalnemex.net.kobelcouser.customermanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * The type parameter lets this binder fill ManagerRepairAdapter.ViewHolder or any subclass of it.
 */
public class ManagerRepairAdapter$ViewHolder$$ViewBinder<T extends ManagerRepairAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // If the layout lacks an id, findRequiredView throws an error that names the field from
        // the quoted description. Every id here must be present in item_customer_repair.
        view = finder.findRequiredView(source, R.id.check_machine, "field 'checkMachine'");
        target.checkMachine = finder.castView(view, R.id.check_machine, "field 'checkMachine'");
        view = finder.findRequiredView(source, R.id.check_start_date, "field 'checkStartDate'");
        target.checkStartDate = finder.castView(view, R.id.check_start_date, "field 'checkStartDate'");
        // faultRepair and fault are different views. The text field is bound from
        // R.id.fault_repair and the container from R.id.fault.
        view = finder.findRequiredView(source, R.id.fault_repair, "field 'faultRepair'");
        target.faultRepair = finder.castView(view, R.id.fault_repair, "field 'faultRepair'");
        view = finder.findRequiredView(source, R.id.fault, "field 'fault'");
        target.fault = finder.castView(view, R.id.fault, "field 'fault'");
        view = finder.findRequiredView(source, R.id.check_expect_date, "field 'checkExpectDate'");
        target.checkExpectDate = finder.castView(view, R.id.check_expect_date, "field 'checkExpectDate'");
        view = finder.findRequiredView(source, R.id.bigState, "field 'bigState'");
        target.bigState = finder.castView(view, R.id.bigState, "field 'bigState'");
        view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
        target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
        view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
        target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null, so the holder must not be used to update views again.
        target.checkMachine = null;
        target.checkStartDate = null;
        target.faultRepair = null;
        target.fault = null;
        target.checkExpectDate = null;
        target.bigState = null;
        target.evaluate = null;
        target.cancelBtn = null;
    }
}
