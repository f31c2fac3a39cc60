/*
 * Offers two actions and a cancel in a no-title dialog, and reports the chosen action to a
 * listener as a string code. onCreate binds the view, delete and cancel views to one click
 * listener. That listener sets the result field to "look" or "delete", passes it to the callback
 * and dismisses. Cancel dismisses without any callback.
 */
package zalnemex.net.kobelcouser.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import zalnemex.net.kobelcouser.R;

/**
 * 自定义Dialog
 */
public class ImageDialog extends Dialog {
	private TextView chakanTextView;
	private TextView deleteTextView;
	private TextView confirmBtn;
	private String result;
	private OnCustomDialogListener customDialogListener;

	public ImageDialog(Context context, OnCustomDialogListener customDialogListener) {
		super(context);
		this.customDialogListener = customDialogListener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_image);

		chakanTextView = (TextView) findViewById(R.id.chakan);
		deleteTextView = (TextView) findViewById(R.id.delete);
		chakanTextView.setOnClickListener(clickListener);
		deleteTextView.setOnClickListener(clickListener);

		// The field named confirmBtn holds the view with id cancel, so a tap on it only closes the
		// dialog.
		confirmBtn = (TextView) findViewById(R.id.cancel);
		confirmBtn.setOnClickListener(clickListener);
	}

	/**
	 * 自定义按钮监听事件
	 *
	 */
	public interface OnCustomDialogListener {
		public void back(String result);
	}

	/**
	 * 单击监听
	 */

	private android.view.View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.chakan:
					//				查看
					result = "look";
					// The callback runs before dismiss, so the receiver handles the action while
					// the dialog is still showing.
					customDialogListener.back(result);
					ImageDialog.this.dismiss();
					break;
				case R.id.delete:
					result = "delete";
					customDialogListener.back(result);
					ImageDialog.this.dismiss();
					break;
				case R.id.cancel:
					ImageDialog.this.dismiss();
					break;

				default:
					break;
			}

		}
	};
}
