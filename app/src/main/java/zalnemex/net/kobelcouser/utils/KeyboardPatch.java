package zalnemex.net.kobelcouser.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the lower part of a screen reachable while the soft keyboard is up: the content view gets
 * a bottom padding as tall as the keyboard, so a ScrollView in it can scroll the focused field
 * into sight.
 */
public class KeyboardPatch {

    private View decorView;
    private View contentView;
    private int initialPaddingBottom;

    public KeyboardPatch(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.initialPaddingBottom = contentView.getPaddingBottom();
    }

    public void enable() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // the part of the window not covered by the keyboard
            decorView.getWindowVisibleDisplayFrame(r);
            int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            int diff = height - r.bottom;
            setPaddingBottom(diff > 0 ? initialPaddingBottom + diff : initialPaddingBottom);
        }
    };

    private void setPaddingBottom(int bottom) {
        if (contentView.getPaddingBottom() != bottom) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), bottom);
        }
    }
}
