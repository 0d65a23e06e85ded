/*
 * Makes a draggable image overlay. The constructor loads the named image into a child ImageView,
 * and onTouchEvent moves the whole view by the finger's screen offset from where the touch began.
 * A touch that stays within the system touch slop counts as a tap and calls performClick, so
 * callers attach behaviour through an ordinary click listener.
 */
package renletec.photo.alleditorwala;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A sticker laid over the photo. Dragging moves it, a tap performs its click, and a border shows
 * while it is touched until disableAll hides it again.
 */
public class ClipSticker extends FrameLayout {
	ImageView image;
	GradientDrawable border = new GradientDrawable();
	/**
	 * These hold the finger position in screen coordinates and the view's own x and y, both
	 * captured at ACTION_DOWN; every move is measured from this pair.
	 */
	float downX, downY, startX, startY;

	public ClipSticker(Context context, DisplayImageOptions options, String name) {
		super(context);
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		border.setStroke(2, Color.WHITE);
		image = new ImageView(context);
		addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		ImageLoader.getInstance().displayImage(name, image, options);
	}

	public void adjustOpacity(float alpha) {
		image.setAlpha(alpha);
	}

	public void disableAll() {
		setBackground(null);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Raw coordinates are used because the view itself moves, so offsets relative to the
			// view would shift under the finger with each move.
			downX = event.getRawX();
			downY = event.getRawY();
			startX = getX();
			startY = getY();
			setBackground(border);
			break;
		case MotionEvent.ACTION_MOVE:
			// For example, start x 100, down at raw 300 and a move to raw 340 give x 140.
			setX(startX + event.getRawX() - downX);
			setY(startY + event.getRawY() - downY);
			break;
		case MotionEvent.ACTION_UP:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (Math.abs(event.getRawX() - downX) < slop
					&& Math.abs(event.getRawY() - downY) < slop) {
				performClick();
			}
			break;
		}
		// Consuming every event, ACTION_DOWN included, is what keeps MOVE and UP coming to this
		// view.
		return true;
	}
}
