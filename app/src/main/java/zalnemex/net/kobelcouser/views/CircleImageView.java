/*
 * Draws an ImageView's picture clipped to a circle centred in its padded area, and can load that
 * picture from a URL. setImageUrl cancels any pending load before starting the next, so only the
 * latest URL's bitmap is applied. onDraw rebuilds the circle from the current size and padding on
 * every draw.
 */
package zalnemex.net.kobelcouser.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Image cut to the largest circle that fits, for avatars. setImageUrl loads the picture through
 * Volley's ImageLoader; until it arrives, or if it fails, the current picture stays.
 */
public class CircleImageView extends ImageView {

	private final Path mClipPath = new Path();
	private ImageLoader.ImageContainer mImageContainer;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// FIT_CENTER is ImageView's default, so an unset scale type becomes CENTER_CROP, which
		// fills the square around the circle instead of letterboxing inside it.
		if (getScaleType() == ScaleType.FIT_CENTER) {
			setScaleType(ScaleType.CENTER_CROP);
		}
	}

	public void setImageUrl(final String url, ImageLoader imageLoader) {
		if (mImageContainer != null) {
			// Cancelling stops a slow earlier response from replacing the newer picture.
			mImageContainer.cancelRequest();
			mImageContainer = null;
		}
		// An empty URL only cancels the previous load and keeps the current picture.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		mImageContainer = imageLoader.get(url, new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// Volley calls back at once with a null bitmap while the request is still pending;
				// that call is ignored.
				if (response.getBitmap() != null) {
					setImageBitmap(response.getBitmap());
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.w("CircleImageView", "image not loaded: " + url, error);
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		mClipPath.reset();
		// For a 100×60 view without padding, the circle is centred at (50, 30) with radius 30.
		mClipPath.addCircle(getPaddingLeft() + width / 2, getPaddingTop() + height / 2,
				Math.min(width, height) / 2, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
