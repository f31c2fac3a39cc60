/*
 * Shows a no-title dialog with a remark field and confirm and cancel buttons, and reports the
 * typed remark to the listener passed to the constructor. The constructor stores the name and the
 * listener and removes the title bar. onCreate inflates the layout, finds the views and binds both
 * buttons to one shared click listener, which branches on the tapped view's id. Confirm calls back
 * and then dismisses; cancel only dismisses.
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
public class ConfirmDialog extends Dialog{
	EditText etName;
	RadioGroup radioGroup;
	private TextView confirmBtn;
	private TextView cancelBtn;
	private String name;
	private String result;
	private OnCustomDialogListener customDialogListener;

	public ConfirmDialog(Context context, String name, OnCustomDialogListener customDialogListener) {
		super(context);
		this.name=name;
		this.customDialogListener = customDialogListener;
		// The title feature has to be requested before onCreate sets the content view, which is
		// why this happens in the constructor.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_my_confirm);
		setTitle(name);
		etName=(EditText) findViewById(R.id.remark);

		confirmBtn= (TextView) findViewById(R.id.confirm);
		confirmBtn.setOnClickListener(clickListener);
		cancelBtn= (TextView) findViewById(R.id.cancel);
		cancelBtn.setOnClickListener(clickListener);
	}
	/**
	 * 自定义按钮监听事件
	 *
	 */
	public interface OnCustomDialogListener {
		public  void back(String result, String name);
	}

	/**
	 * 单击监听
	 */

	private android.view.View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.confirm:
				// The second argument is the remark field's text, not the name given to the
				// constructor, even though the interface calls it name.
				customDialogListener.back(result,String.valueOf(etName.getText()));
				ConfirmDialog.this.dismiss();
				break;
			case R.id.cancel:
				ConfirmDialog.this.dismiss();
				break;


			default:
				break;
			}

		}
	};
}
