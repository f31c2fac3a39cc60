/*
 * Draws a vertical dashed line by tiling one bitmap down the view, with a 5dp gap between copies.
 */
package zalnemex.net.kobelcouser.views.dashline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import zalnemex.net.kobelcouser.R;

public class DashLineView extends View {

	private Bitmap mBmp;
	private int mSpace;
	
	public DashLineView(Context context) {
		super(context);
		init();
	}

	public DashLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		BitmapDrawable bDrawable = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.track_timeline_red);
		mBmp = bDrawable.getBitmap();
		mSpace = dipToPixel(getContext(), 5);
	}
	
	public int getFixHeight(int height, boolean needCeil) {
		int count = height / (mBmp.getHeight() + mSpace);
		
		return height;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// 按固定间距纵向重复绘制虚线图片
		int y = 0;
		int h = getHeight();
		// With a 10px bitmap and a 10px gap, a 50px view gets copies at y 0, 20 and 40. A copy
		// that starts near the bottom edge may be clipped.
		while(y < h) {
			canvas.drawBitmap(mBmp, 0, y, null);
			y += mBmp.getHeight() + mSpace;
		}
	}
	
	private static float sDensity;
	public static int dipToPixel(Context context, int dipValue) {
		// Density is read once from the default display and cached in a static field, where 0
		// means not yet read. The cast truncates, so 5dp at density 1.5 gives 7px.
		if(sDensity == 0){
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			sDensity = dm.density;
		}
		return (int) (sDensity * dipValue);
	}
}
