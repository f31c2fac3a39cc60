/*
 * Hosts one GestureDrawline, sizes it to a square and tells it where the nine points lie.
 * onMeasure picks the square's side from the available width and height. onLayout centres the
 * square horizontally and hands the 3×3 centres and a radius to the drawing layer. The verify
 * flag, stored password and callback pass straight through to GestureDrawline.
 */
package zalnemex.net.kobelcouser.views;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 手势密码容器：3×3 的正方形点阵，verify 为 true 时把输入与 passWord 比对
 */
public class GestureContentView extends ViewGroup {

    private final GestureDrawline gestureDrawline;

    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
        super(context);
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(gestureDrawline);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified or zero height falls back to the width so the grid still gets a side;
        // width 1080 with height at most 800 gives side 800.
        int side = (height == 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
                ? width : Math.min(width, height);
        int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        gestureDrawline.measure(spec, spec);
        // The container takes the full width but only the square's height.
        setMeasuredDimension(width, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = Math.min(r - l, b - t);
        // 点阵在容器中水平居中
        int left = (r - l - side) / 2;
        gestureDrawline.layout(left, 0, left + side, side);
        float cell = side / 3f;
        float[][] centers = new float[9][];
        for (int i = 0; i < 9; i++) {
            // Point i sits in column i % 3 and row i / 3, at the centre of its cell; with side 900
            // the cell is 300 and point 4 lies at (450, 450).
            centers[i] = new float[]{(i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell};
        }
        // With a 300 cell the radius is 90, leaving 120 between neighbouring circles.
        gestureDrawline.setPoints(centers, cell * 0.3f);
    }

    /** 把点阵放进页面中的容器 */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** delayTime 毫秒后清除连线 */
    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }
}
