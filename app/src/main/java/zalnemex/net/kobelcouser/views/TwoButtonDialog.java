/*
 * Shows a dialog with a tip message and confirm and cancel buttons. The constructors store the
 * texts and listener, and onCreate inflates the layout and wires both buttons to one click
 * listener. Only confirm calls the listener's back() before dismissing.
 */
package zalnemex.net.kobelcouser.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.apache.commons.lang.StringUtils;

import zalnemex.net.kobelcouser.R;

/**
 * 
 * Description:确定和取消两个按钮
 */
public class TwoButtonDialog extends Dialog {
	private String tipText; //标题
	private String confirmText = "";
	private OnCustomDialogListener customDialogListener;
	private TextView tipTextView;
	private TextView confirmTextView;
	private TextView cancelTextView;

	public TwoButtonDialog(Context context, String tipText, String confirmText,
			OnCustomDialogListener listener) {
		super(context);
		this.tipText = tipText;
		this.customDialogListener = listener;
		// requestWindowFeature must be called before any content is set, so it sits in the
		// constructor rather than in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.confirmText = confirmText;
	}

	public TwoButtonDialog(Context context, String share_tips,
			OnCustomDialogListener listener) {
		super(context);
		this.tipText = share_tips;
		this.customDialogListener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_two_btn);
		tipTextView = (TextView) this.findViewById(R.id.tipText);
		tipTextView.setText(tipText);
		confirmTextView = (TextView) this.findViewById(R.id.confirm);
		cancelTextView= (TextView) this.findViewById(R.id.btn_cancel);

		// A null or blank confirm text, including the empty default left by the second
		// constructor, keeps the button text from the layout.
		if(StringUtils.isNotBlank(confirmText)){
			confirmTextView.setText(confirmText);
		}
		confirmTextView.setOnClickListener(clickListener);
		cancelTextView.setOnClickListener(clickListener);
	}

	private android.view.View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			switch (id) {
			case R.id.btn_cancel://取消
				dismiss();
				break;
			// The callback runs before dismiss, so the listener must be non-null when confirm is
			// clicked.
			case R.id.confirm://确定
				customDialogListener.back();
				dismiss();
				break;
			default:
				break;
			}
		}
	};

	public interface OnCustomDialogListener{
		public void back();
	}
}
