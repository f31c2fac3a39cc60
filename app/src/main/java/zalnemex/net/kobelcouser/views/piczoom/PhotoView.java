package zalnemex.net.kobelcouser.views.piczoom;

import android.content.Context;

/**
 * An ImageView that can be pinch-zoomed and dragged; the work is done by photoview's PhotoView.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }
}
