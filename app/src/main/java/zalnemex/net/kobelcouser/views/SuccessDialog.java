/*
 * Shows a message in a no-title dialog with one OK view, and reports a tap on it to the listener.
 * The constructor stores the title text, and onCreate applies it once the layout's title view
 * exists.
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
 * 提醒对话框
 */
public class SuccessDialog extends Dialog{
	TextView titleTxt;
	TextView okBtn;
	String titleStr = "";
	onSuccessDialogClickListener onSuccessDialogListener;
	public SuccessDialog(Context context, String titleString, onSuccessDialogClickListener onSuccessDialogListener) {
		super(context);
		this.onSuccessDialogListener = onSuccessDialogListener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		titleStr = titleString;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit); 
		titleTxt = (TextView) findViewById(R.id.title);
		titleTxt.setText(titleStr);
		
		okBtn = (TextView) findViewById(R.id.ok_btn);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is not dismissed here; closing it is up to the listener.
				onSuccessDialogListener.successClick();
			}
		});
	}
	public interface onSuccessDialogClickListener {
		public void successClick();
	}
}
