/*
 * Collects an audit decision and a remark in a no-title dialog. A radio group listener turns the
 * chosen option into a code held in the result field. The single confirm view sends that code with
 * the remark text to the listener and then dismisses.
 */
package zalnemex.net.kobelcouser.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import zalnemex.net.kobelcouser.R;

/**
 * 自定义Dialog
 */
public class MyAuditDialog extends Dialog{
	EditText etName;
	RadioGroup radioGroup;
	private TextView confirmBtn;
	private String name;
	private String result;
	private OnCustomDialogListener customDialogListener;

	public MyAuditDialog(Context context, String name, OnCustomDialogListener customDialogListener) {
		super(context);
		this.name=name;
		this.customDialogListener = customDialogListener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_my_aduit);
		etName=(EditText) findViewById(R.id.remark);
		radioGroup=(RadioGroup) findViewById(R.id.auditResult);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Agree maps to "0" and disagree to "1", and the field keeps the last choice. It
				// stays null until the user changes the selection, because the listener is
				// attached only after the layout is inflated.
				switch (checkedId){
					case R.id.agree:
						result="0";
						break;
					case R.id.disagree:
						result="1";
						break;
				}
			}
		});

		confirmBtn= (TextView) findViewById(R.id.confirm);
		confirmBtn.setOnClickListener(clickListener);
	}
	/**
	 * 自定义按钮监听事件
	 *
	 */
	public interface OnCustomDialogListener {
		public  void back(String result, String remark);
	}

	/**
	 * 单击监听
	 */

	private android.view.View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the confirm view uses this listener, so no id check is needed; result is null
			// here if no option was picked.
			customDialogListener.back(result,String.valueOf(etName.getText()));
			MyAuditDialog.this.dismiss();
		}
	};
}
