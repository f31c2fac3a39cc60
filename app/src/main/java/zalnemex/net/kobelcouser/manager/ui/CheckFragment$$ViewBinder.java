/*
 * Wires the check form's widgets into a CheckFragment and clears them again, following the
 * ButterKnife ViewBinder interface. ButterKnife.bind calls bind with a Finder and the inflated
 * root view. Each widget id is looked up and cast to the type of the matching package-private
 * field on the target. ButterKnife.unbind calls unbind, which nulls the same twenty-one fields so
 * the fragment keeps no widget references once its view is torn down. Both methods must cover the
 * same fields, because a field set in bind but missed in unbind would keep its widget reachable.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class CheckFragment$$ViewBinder<T extends CheckFragment> implements ButterKnife.ViewBinder<T>
{

    /**
     * Each pair first resolves the id as a required view, so ButterKnife throws with the quoted
     * field description if the layout lacks that id. It then casts the view to the field's
     * declared type, so a widget of a different class fails at the cast instead.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup; it only carries each found view into the following
        // castView call.
        View view;
        view = finder.findRequiredView(source, R.id.check_txt_machine, "field 'checkTxtMachine'");
        target.checkTxtMachine = finder.castView(view, R.id.check_txt_machine, "field 'checkTxtMachine'");
        view = finder.findRequiredView(source, R.id.check_rl_Typemachine, "field 'checkRlTypemachine'");
        target.checkRlTypemachine = finder.castView(view, R.id.check_rl_Typemachine, "field 'checkRlTypemachine'");
        view = finder.findRequiredView(source, R.id.check_txt_userName, "field 'checkTxtUserName'");
        target.checkTxtUserName = finder.castView(view, R.id.check_txt_userName, "field 'checkTxtUserName'");
        view = finder.findRequiredView(source, R.id.check_rl_TypeuserName, "field 'checkRlTypeuserName'");
        target.checkRlTypeuserName = finder.castView(view, R.id.check_rl_TypeuserName, "field 'checkRlTypeuserName'");
        view = finder.findRequiredView(source, R.id.check_txt_phone, "field 'checkTxtPhone'");
        target.checkTxtPhone = finder.castView(view, R.id.check_txt_phone, "field 'checkTxtPhone'");
        view = finder.findRequiredView(source, R.id.check_rl_Typephone, "field 'checkRlTypephone'");
        target.checkRlTypephone = finder.castView(view, R.id.check_rl_Typephone, "field 'checkRlTypephone'");
        view = finder.findRequiredView(source, R.id.check_txt_hourage, "field 'checkTxtHourage'");
        target.checkTxtHourage = finder.castView(view, R.id.check_txt_hourage, "field 'checkTxtHourage'");
        view = finder.findRequiredView(source, R.id.check_rl_Typehourage, "field 'checkRlTypehourage'");
        target.checkRlTypehourage = finder.castView(view, R.id.check_rl_Typehourage, "field 'checkRlTypehourage'");
        view = finder.findRequiredView(source, R.id.check_txt_mold, "field 'checkTxtmold'");
        target.checkTxtmold = finder.castView(view, R.id.check_txt_mold, "field 'checkTxtmold'");
        view = finder.findRequiredView(source, R.id.check_rl_Typemold, "field 'checkRlTypemold'");
        target.checkRlTypemold = finder.castView(view, R.id.check_rl_Typemold, "field 'checkRlTypemold'");
        // The am/pm toggle binds to a CheckBox field, so the layout's widget must be a CheckBox or
        // a subclass of it for the cast to succeed.
        view = finder.findRequiredView(source, R.id.check_tb_ampm, "field 'checkTbAmpm'");
        target.checkTbAmpm = finder.castView(view, R.id.check_tb_ampm, "field 'checkTbAmpm'");
        view = finder.findRequiredView(source, R.id.check_txt_time, "field 'checkTxtTime'");
        target.checkTxtTime = finder.castView(view, R.id.check_txt_time, "field 'checkTxtTime'");
        view = finder.findRequiredView(source, R.id.check_txt_seat, "field 'checkTxtSeat'");
        target.checkTxtSeat = finder.castView(view, R.id.check_txt_seat, "field 'checkTxtSeat'");
        view = finder.findRequiredView(source, R.id.check_rl_Typeseat, "field 'checkRlTypeseat'");
        target.checkRlTypeseat = finder.castView(view, R.id.check_rl_Typeseat, "field 'checkRlTypeseat'");
        // The description and content boxes bind to EditText, as the phone and hour fields do,
        // while most other text slots bind to TextView.
        view = finder.findRequiredView(source, R.id.check_edt_depict, "field 'checkEdtDepict'");
        target.checkEdtDepict = finder.castView(view, R.id.check_edt_depict, "field 'checkEdtDepict'");
        view = finder.findRequiredView(source, R.id.check_edt_content, "field 'checkEdtContent'");
        target.checkEdtContent = finder.castView(view, R.id.check_edt_content, "field 'checkEdtContent'");
        view = finder.findRequiredView(source, R.id.check_txt_service, "field 'checkTxtService'");
        target.checkTxtService = finder.castView(view, R.id.check_txt_service, "field 'checkTxtService'");
        view = finder.findRequiredView(source, R.id.check_rl_Typeservice, "field 'checkRlTypeservice'");
        target.checkRlTypeservice = finder.castView(view, R.id.check_rl_Typeservice, "field 'checkRlTypeservice'");
        view = finder.findRequiredView(source, R.id.check_rl_TypeSpecify, "field 'checkRlTypeSpecify'");
        target.checkRlTypeSpecify = finder.castView(view, R.id.check_rl_TypeSpecify, "field 'checkRlTypeSpecify'");
        view = finder.findRequiredView(source, R.id.check_txt_Specify, "field 'checkTxtSpecify'");
        target.checkTxtSpecify = finder.castView(view, R.id.check_txt_Specify, "field 'checkTxtSpecify'");
        view = finder.findRequiredView(source, R.id.check_bt_Submit, "field 'checkBtSubmit'");
        target.checkBtSubmit = finder.castView(view, R.id.check_bt_Submit, "field 'checkBtSubmit'");
    }

    /**
     * Called from the fragment's onDestroyView. The fragment keeps its cached root view, and a
     * later bind restores these fields from it.
     */
    @Override
    public void unbind(T target)
    {
        target.checkTxtMachine = null;
        target.checkRlTypemachine = null;
        target.checkTxtUserName = null;
        target.checkRlTypeuserName = null;
        target.checkTxtPhone = null;
        target.checkRlTypephone = null;
        target.checkTxtHourage = null;
        target.checkRlTypehourage = null;
        target.checkTxtmold = null;
        target.checkRlTypemold = null;
        target.checkTbAmpm = null;
        target.checkTxtTime = null;
        target.checkTxtSeat = null;
        target.checkRlTypeseat = null;
        target.checkEdtDepict = null;
        target.checkEdtContent = null;
        target.checkTxtService = null;
        target.checkRlTypeservice = null;
        target.checkRlTypeSpecify = null;
        target.checkTxtSpecify = null;
        target.checkBtSubmit = null;
    }
}
