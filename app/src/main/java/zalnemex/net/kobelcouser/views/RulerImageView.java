/*
 * Draws a 24-hour timeline as a bordered box, split into an upper label band and a lower band of
 * 96 slots. Each slot whose character in info is '1' is filled. The constructor sets up the paints
 * and a text size taken from the screen size, and onLayout records the drawable width and the
 * divider height. onDraw renders from those values plus info, and refresh swaps in a new slot
 * string and redraws.
 */
package zalnemex.net.kobelcouser.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import zalnemex.net.kobelcouser.base.util.CommonUtil;

/**
 * 钟表view
 *
 */
public class RulerImageView extends View {

    Paint paintPane;
    Paint paintBlock;
    RectF rect;
    float width;
    float height;
    float hDivider;
    /**
     * There is one character per slot, 96 in all; any slot that is not '1' stays empty, so the
     * default shows nothing filled.
     */
    String info = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";

    static final float stroke = 4;
    static final int RED = 110;
    static final int GREEN = 207;
    static final int BLUE = 239;

    public RulerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int textSize = adjustFontSize(CommonUtil.getWidth(context),CommonUtil.getHeight(context));
        paintPane = new Paint();
        paintPane.setStyle(Paint.Style.STROKE);
        paintPane.setAntiAlias(true);
        paintPane.setStrokeWidth(stroke);
        paintPane.setTextSize(textSize);
        paintPane.setColor(Color.rgb(0, 0, 0));
        paintBlock = new Paint();
        paintBlock.setStyle(Paint.Style.FILL);
        paintBlock.setAntiAlias(true);
        paintBlock.setStrokeWidth(stroke);
        paintBlock.setColor(Color.rgb(RED, GREEN, BLUE));
        rect = new RectF();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The width and divider are recomputed only when the bounds change, and they are zero
        // until the first layout.
        if (changed) {
            // One stroke width is kept clear on each side so the outer border is not clipped; a
            // view 408 pixels wide gives a width of 400.
            width = getWidth() - stroke * 2;
            height = getHeight();
            hDivider = height / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawARGB(0xff, 0xff,0xff,0xff);
        int divider = 96;

        // Each slot spans width/96. With a width of 400, slot 0 runs from x 4 to about 8.17 and is
        // drawn from the divider down to height minus stroke, with a tick at its left edge.
        for (int i=0; i<divider; i++) {
            // info must hold at least 96 characters, or charAt throws.
            if (info.charAt(i) == '1') {
                rect.set(width/divider*i+stroke, hDivider, width/divider*(i+1)+stroke, height-stroke);
                canvas.drawRect(rect, paintBlock);
            }
            canvas.drawLine(width/divider*i+stroke, hDivider, width/divider*i+stroke, height-stroke, paintPane);
        }
        rect.set(stroke, stroke, width + stroke, height - stroke);
        canvas.drawRect(rect, paintPane);
        canvas.drawLine(stroke, hDivider, width + stroke, hDivider, paintPane);

        // Six sections of 16 slots give four-hour blocks, so the labels read 0:00, 4:00 and so on
        // up to 20:00.
        divider = 6;
        for (int i=1; i<divider; i++)
            canvas.drawLine(width/divider*i+stroke, stroke, width/divider*i+stroke, height-stroke, paintPane);
        // The shared pane paint is switched to fill for the text and restored afterwards, because
        // the next frame draws its lines and border with the same paint.
        paintPane.setStrokeWidth(2);
        paintPane.setStyle(Paint.Style.FILL);
        for (int i=0; i<divider; i++)
            canvas.drawText(i*4+":00", width/divider*i+2*stroke, hDivider-2*stroke, paintPane);
        paintPane.setStyle(Paint.Style.STROKE);
        paintPane.setStrokeWidth(stroke);

    }

    public void refresh(String info) {
        this.info = info;
        invalidate();
    }

    public static int adjustFontSize(int screenWidth,int screenHeight) {
        // The larger screen side is used, so orientation does not change the result.
        screenHeight = (screenWidth > screenHeight) ? screenWidth : screenHeight;
        int rawFontSize = (int) (screenHeight * 7.0f / 320f);      // for 320p we will use 7
        // Small screens get at least 15: a larger side of 600 gives 13, which is raised to 15,
        // while 1920 gives 42.
        if (rawFontSize < 15) rawFontSize = 15;
        return rawFontSize;
    }

}
