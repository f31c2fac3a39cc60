package zalnemex.net.kobelcouser.base.ui;

import android.content.DialogInterface;

/***
 * 
 * @Title: BaseInterface  
 * @Description: dialog click listener for the base classes
 *
 */
public interface BaseInterface extends DialogInterface.OnClickListener {
}
