/*
 * Swaps the right compound drawable for a clear icon while the field is focused, enabled and holds
 * text, and puts the original right drawable back otherwise. onTextChanged and onFocusChanged both
 * recompute which drawable shows. onTouchEvent treats a lift near the right edge, within the
 * icon's width, as a tap on it.
 */
package zalnemex.net.kobelcouser.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText that, while focused and not empty, shows a clear button at its right end; a tap on it
 * empties the field.
 */
public class MyEditText extends EditText {

	private Drawable mClearDrawable;
	private Drawable mRightDrawable;

	public MyEditText(Context context) {
		this(context, null);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The right drawable set in XML is kept so it can return when the clear icon hides.
		mRightDrawable = getCompoundDrawables()[2];
		mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		int size = (int) getTextSize();
		// The icon is sized to the text size, so 42 px text gives a 42×42 icon;
		// setCompoundDrawables draws only with bounds set.
		mClearDrawable.setBounds(0, 0, size, size);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// The super constructor sets the text before this class has its drawables.
		if (mClearDrawable != null) {
			updateClearButton();
		}
	}

	private boolean isClearShown() {
		// A disabled field never offers clearing.
		return isFocused() && isEnabled() && length() > 0;
	}

	private void updateClearButton() {
		Drawable[] drawables = getCompoundDrawables();
		setCompoundDrawables(drawables[0], drawables[1], isClearShown() ? mClearDrawable : mRightDrawable,
				drawables[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearButton();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && isClearShown()
				&& event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
			setText("");
			// Returning true keeps the tap from also reaching EditText's own touch handling.
			return true;
		}
		return super.onTouchEvent(event);
	}
}
