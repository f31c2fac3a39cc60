/*
 * Adds a filled dot badge to a RadioButton. showBadge and hideBadge flip a flag and invalidate, so
 * onDraw paints or skips the circle over the normal button. onSizeChanged places the circle in the
 * upper-right area and sizes it from the smaller side. Pressing the button clears the badge.
 */
package zalnemex.net.kobelcouser.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {

    private Paint mPaint;
    private boolean showBadge;
    private float centerX;
    private float centerY;
    private float radius;

    public MyRadioButton(Context context) {
        super(context);
        initPaint();
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FF4136"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void showBadge() {
        showBadge = true;
        invalidate();
    }

    public void hideBadge() {
        showBadge = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The badge is cleared on the first touch-down, before the event reaches the button, so it
        // disappears even if the press is later cancelled.
        if (event.getAction()==MotionEvent.ACTION_DOWN) {
            hideBadge();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before the conversion to float: a w of 102 gives 102/4 = 25,
        // times 3 = 75, not 76.5.
        centerX = w / 4 * 3;
        centerY = h / 4;
        // The radius is a tenth of the smaller side, again in integer math: a size of 100 by 60
        // gives 6.
        if (h > w) {
            radius = w / 10;
        }else{
            radius = h / 10;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBadge) {
            canvas.drawCircle(centerX, centerY, radius, mPaint);
        }
    }
}
