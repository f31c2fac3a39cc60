/*
 * Wraps a plain Dialog rather than subclassing it. The constructor builds, sizes, fills and shows
 * the window at once, then looks up the close button. Callers attach the close behaviour with
 * setCloseClick afterwards and close the dialog with dismiss.
 */
package zalnemex.net.kobelcouser.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import zalnemex.net.kobelcouser.R;

public class ManagerSearchDialog {
//	 弹出Dialog
		 Dialog dialog;
		 Context context;
		 ImageButton searchCloseBtn; //取消
	 
	    private final Window window;
	 
	    public ManagerSearchDialog(Context context,
	            int percent) {
	        this.context = context;
	        dialog = new Dialog(context);
	        window = dialog.getWindow();
	        // This must come before setContentView below, since a window rejects feature requests
	        // once its content is set.
	        window.requestFeature(Window.FEATURE_NO_TITLE);
	        
	        WindowManager.LayoutParams layoutParams = window.getAttributes();
	        // The width is in pixels, so percent is used as a raw pixel count: 600 gives a window
	        // 600 pixels wide.
	        layoutParams.width = percent * 1;
	        window.setAttributes(layoutParams);
	        
	        window.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_manager_search,null));
	        
	        dialog.setCancelable(true);
	        dialog.show();
	        // This runs after setContentView so that the close button exists, and setCloseClick
	        // relies on this lookup.
	        initView();
	    }
	 
	    public void setCloseClick(View.OnClickListener listener) {
	    	searchCloseBtn.setOnClickListener(listener);
	    }
	 
	    private void initView() {
	    	searchCloseBtn = (ImageButton) window.findViewById(R.id.search_close_btn);
	    }
	 
	    public void dismiss() {
	    	dialog.dismiss();
	    }
	   
}
