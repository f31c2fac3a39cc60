/*
 * Asks for a remark in a dialog and sends it to the listener on confirm. It reuses the
 * ConfirmDialog layout. Cancel is bound to its own inline listener that only dismisses, while
 * confirm goes through the shared click listener.
 */
package zalnemex.net.kobelcouser.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import zalnemex.net.kobelcouser.R;

/**
 * 自定义Dialog
 */
public class RefuseDialog extends Dialog{
	EditText etName;
	RadioGroup radioGroup;
	private TextView confirmBtn;
	private TextView cancelBtn;
	private String name;
	private String result;
	private OnCustomDialogListener customDialogListener;

	public RefuseDialog(Context context, String name, OnCustomDialogListener customDialogListener) {
		super(context);
		this.name=name;
		// No title feature is removed here, unlike in the sibling dialogs, so the title set from
		// name in onCreate can be displayed.
		this.customDialogListener = customDialogListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_my_confirm);
		setTitle(name);
		// This is the remark field read on confirm; it must be found here because the click
		// listener dereferences it.
		etName=(EditText) findViewById(R.id.remark);

		confirmBtn= (TextView) findViewById(R.id.confirm);
		confirmBtn.setOnClickListener(clickListener);
		cancelBtn= (TextView) findViewById(R.id.cancel);
		// Cancel closes the dialog without calling the listener.
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RefuseDialog.this.dismiss();
			}
		});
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
				// A tap on the confirm button calls back with the result field, which this class never
				// assigns, and the remark text, then dismisses.
				customDialogListener.back(result,String.valueOf(etName.getText()));
				RefuseDialog.this.dismiss();

		}
	};
}
