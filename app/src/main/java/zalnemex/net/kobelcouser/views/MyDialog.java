/*
 * Shows a title-less dialog with a message and two buttons, laid out from dialog_two_btn. The
 * constructor stores the text and listeners and requests the no-title feature, which has to happen
 * before onCreate sets the content view.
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
 * Question with confirm and cancel; either button calls its listener, then closes the dialog.
 */
public class MyDialog extends Dialog {
	private String tipText;
	private OnconfirmBtnClickListener confirmListener;
	private OncancelBtnClickListener cancelListener;

	public MyDialog(Context context, String tipText, OnconfirmBtnClickListener confirmListener,
			OncancelBtnClickListener cancelListener) {
		super(context);
		this.tipText = tipText;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_two_btn);
		((TextView) findViewById(R.id.tipText)).setText(tipText);
		findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before the dialog closes, so it can still read the dialog's
				// views; it must not be null.
				confirmListener.click(v);
				dismiss();
			}
		});
		findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping outside or pressing back closes the dialog without calling either
				// listener.
				cancelListener.click(v);
				dismiss();
			}
		});
	}

	public interface OnconfirmBtnClickListener {
		void click(View v);
	}

	public interface OncancelBtnClickListener {
		void click(View v);
	}
}
