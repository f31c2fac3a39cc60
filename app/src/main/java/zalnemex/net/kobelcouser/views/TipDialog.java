/*
 * Displays a tip message with a single confirm view in a no-title dialog. The constructor keeps
 * the text and the listener, and onCreate puts the text into the layout. A tap on confirm calls
 * back and then dismisses.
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
public class TipDialog extends Dialog {

	private TextView tipTextView;//TIP数据

	private TextView confirmTextView;//确认

	private String tipText;//Tip数据


	private OnCustomDialogListener customDialogListener;

	public TipDialog(Context context, String tipText,OnCustomDialogListener customDialogListener) {
		super(context);
		this.tipText = tipText;
		this.customDialogListener = customDialogListener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_tip);

		tipTextView = (TextView) findViewById(R.id.tipText);
		tipTextView.setText(tipText);

		confirmTextView = (TextView) findViewById(R.id.confirm);
		confirmTextView.setOnClickListener(clickListener);
	}

	/**
	 * 自定义按钮监听事件
	 *
	 */
	public interface OnCustomDialogListener {
		public  void back();
	}

	/**
	 * 单击监听
	 */

	private android.view.View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the confirm id is handled, so any other view that shares this listener is
			// ignored.
			switch (v.getId()) {
				case R.id.confirm:
					// The listener is called before dismiss, so the dialog is still showing while
					// back runs.
					customDialogListener.back();
					TipDialog.this.dismiss();
					break;
			}
		}
	};
}
