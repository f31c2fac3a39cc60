/*
 * Draws the nine points of a gesture pad, tracks which ones the finger passes over and, when the
 * finger lifts, turns them into a digit string for the callback. GestureContentView supplies the
 * centres and radius through setPoints; until then centers is empty and nothing is hit or drawn.
 * In verify mode the string is compared with passWord and the result is reported as success or
 * failure; otherwise it is handed on as a new code. After each finished input, touches are ignored
 * until clearDrawlineState runs, so the owner must call it before another try.
 */
package zalnemex.net.kobelcouser.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的绘制层：画出 9 个点和手指连过的线，手指抬起时把连过的点号（1-9）组成密码交给回调
 */
public class GestureDrawline extends View {

    /** 手势输入的回调 */
    public interface GestureCallBack {
        /** 设置模式下，一次输入完成 */
        void onGestureCodeInput(String inputCode);

        /** 校验模式下，与已存的手势一致 */
        void checkedSuccess();

        /** 校验模式下，与已存的手势不一致 */
        void checkedFail();
    }

    /**
     * Colours for untouched points, for touched points and lines, and for a failed check.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#B5B5B5");
    private static final int COLOR_SELECTED = Color.parseColor("#1E6FD9");
    private static final int COLOR_ERROR = Color.parseColor("#D95757");

    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 9 个点的圆心，下标 i 即点号 i+1 */
    private float[][] centers = new float[0][];
    private float radius;
    /** 已连上的点（下标） */
    private final List<Integer> selected = new ArrayList<>();
    private float moveX;
    private float moveY;
    private boolean isError;
    /** 一次输入结束后到 clearDrawlineState 之前不再接受触摸 */
    private boolean isLocked;

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** 由 GestureContentView 按 3×3 布局给出各点位置 */
    void setPoints(float[][] centers, float radius) {
        this.centers = centers;
        this.radius = radius;
        invalidate();
    }

    private int pointAt(float x, float y) {
        for (int i = 0; i < centers.length; i++) {
            float dx = x - centers[i][0];
            float dy = y - centers[i][1];
            // Comparing squared distances avoids a square root; the first circle containing the
            // touch wins, and with the radius GestureContentView gives, the circles don't overlap.
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed while locked so the finished pattern stays on screen unchanged.
        if (isLocked) {
            return true;
        }
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = pointAt(moveX, moveY);
                // Each point counts once, so passing it again adds nothing and a code never
                // repeats a digit.
                if (index >= 0 && !selected.contains(index)) {
                    selected.add(index);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A lift with no point touched neither locks nor calls back, so the next touch
                // starts afresh.
                if (selected.isEmpty()) {
                    break;
                }
                isLocked = true;
                StringBuilder code = new StringBuilder();
                for (int i : selected) {
                    // Indexes become digits 1 to 9 in touch order; the top row from left to right
                    // and then the centre gives 1235.
                    code.append(i + 1);
                }
                if (isVerify) {
                    // Plain string equality makes the order matter: 1235 doesn't match 5321, and a
                    // null passWord matches nothing.
                    if (code.toString().equals(passWord)) {
                        callBack.checkedSuccess();
                    } else {
                        isError = true;
                        callBack.checkedFail();
                    }
                } else {
                    callBack.onGestureCodeInput(code.toString());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without a callback and without locking.
                selected.clear();
                invalidate();
                break;
        }
        return true;
    }

    /** delayTime 毫秒后清掉连线，重新接受输入 */
    public void clearDrawlineState(long delayTime) {
        // The reset runs on the UI thread once the delay has passed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                selected.clear();
                isError = false;
                isLocked = false;
                invalidate();
            }
        }, delayTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After a failed check, points and lines turn red until the state is cleared.
        int lineColor = isError ? COLOR_ERROR : COLOR_SELECTED;
        // The stroke is a sixth of the radius, so radius 90 gives 15 px lines and rings.
        paint.setStrokeWidth(radius / 6);
        for (int i = 0; i < centers.length; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? lineColor : COLOR_NORMAL);
            canvas.drawCircle(centers[i][0], centers[i][1], radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centers[i][0], centers[i][1], radius / 3, paint);
            }
        }
        paint.setColor(lineColor);
        // Lines join the selected points in the order they were touched.
        for (int i = 1; i < selected.size(); i++) {
            float[] a = centers[selected.get(i - 1)];
            float[] b = centers[selected.get(i)];
            canvas.drawLine(a[0], a[1], b[0], b[1], paint);
        }
        // The line to the finger is drawn only while input is open, so a finished pattern shows no
        // trailing line.
        if (!isLocked && !selected.isEmpty()) {
            float[] last = centers[selected.get(selected.size() - 1)];
            canvas.drawLine(last[0], last[1], moveX, moveY, paint);
        }
    }
}
