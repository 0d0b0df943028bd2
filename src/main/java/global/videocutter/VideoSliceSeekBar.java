/*
 * A custom view that keeps a left and a right thumb in 0..maxValue. The setters clamp each thumb
 * against the other, then notify the listener and redraw. onTouchEvent turns x into a progress
 * value with toProgress and moves the nearer thumb; onDraw maps progress back to x with toX. Each
 * clamp reads the other thumb's current value, so the order of setLeftProgress and
 * setRightProgress calls matters.
 */
package global.videocutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that choose a slice of 0..max, kept at least progressMinDiff apart, and
 * a mark for the playing position.
 */
public class VideoSliceSeekBar extends View {

	public interface SeekBarChangeListener {
		void SeekBarValueChanged(int leftThumb, int rightThumb);
	}

	/**
	 * The values draggedThumb takes between ACTION_DOWN and ACTION_UP.
	 */
	private static final int NO_THUMB = 0, LEFT_THUMB = 1, RIGHT_THUMB = 2;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int maxValue = 100;
	private int leftProgress;
	private int rightProgress;
	private int progressMinDiff;
	/**
	 * -1 means no playing mark is drawn.
	 */
	private int playingProgress = -1;
	private boolean sliceBlocked;
	private int draggedThumb = NO_THUMB;
	private SeekBarChangeListener listener;

	public VideoSliceSeekBar(Context context) {
		super(context);
	}

	public VideoSliceSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSeekBarChangeListener(SeekBarChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * The thumbs are not re-clamped, so they can stay beyond a smaller max until they are next
	 * set.
	 */
	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		invalidate();
	}

	/**
	 * Takes effect on the next set call only; thumbs already placed are not moved.
	 */
	public void setProgressMinDiff(int progressMinDiff) {
		this.progressMinDiff = progressMinDiff;
	}

	public void setSliceBlocked(boolean sliceBlocked) {
		this.sliceBlocked = sliceBlocked;
	}

	public int getLeftProgress() {
		return leftProgress;
	}

	public int getRightProgress() {
		return rightProgress;
	}

	/** Moves the left thumb within 0 and the right thumb less the minimum difference. */
	public void setLeftProgress(int progress) {
		// With right 10000 and min diff 1000, asking for 9500 gives 9000. The lower bound is
		// applied last, so if right is below the min diff the result is 0 even though the gap is
		// then smaller.
		leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
		changed();
	}

	/** Moves the right thumb within the left thumb plus the minimum difference and max. */
	public void setRightProgress(int progress) {
		// The max bound is applied last, so maxValue wins over the minimum difference.
		rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
		changed();
	}

	public void videoPlayingProgress(int progress) {
		playingProgress = progress;
		invalidate();
	}

	public void removeVideoStatusThumb() {
		playingProgress = -1;
		invalidate();
	}

	/**
	 * Runs for programmatic and touch-driven changes alike, so the listener also hears
	 * setLeftProgress calls made in code.
	 */
	private void changed() {
		if (listener != null) {
			listener.SeekBarValueChanged(leftProgress, rightProgress);
		}
		invalidate();
	}

	private float thumbRadius() {
		// The track is inset by the radius at both ends, so a thumb at 0 or at max stays fully
		// inside the view.
		return getHeight() / 4f;
	}

	private float toX(int progress) {
		float radius = thumbRadius();
		// The Math.max(1, ...) keeps a zero max from dividing by zero. For a view 200 wide and 40
		// high the radius is 10, so progress 5000 of 10000 maps to 10 + 180 * 0.5 = 100.
		return radius + (getWidth() - 2 * radius) * progress / Math.max(1, maxValue);
	}

	private int toProgress(float x) {
		float radius = thumbRadius();
		float width = Math.max(1, getWidth() - 2 * radius);
		// This is the inverse of toX and is not clamped. A touch outside the track gives a
		// negative value or one above max, which the setters then clamp; the int cast truncates
		// toward zero.
		return (int) ((x - radius) / width * maxValue);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false means the view does not take the gesture while the slice is blocked.
		if (sliceBlocked) {
			return false;
		}
		int progress = toProgress(event.getX());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// On a tie, including both thumbs at the same point, the left thumb is chosen.
			draggedThumb = Math.abs(progress - leftProgress) <= Math.abs(progress - rightProgress)
					? LEFT_THUMB : RIGHT_THUMB;
			// fall through: a tap moves the nearer thumb too
		case MotionEvent.ACTION_MOVE:
			if (draggedThumb == LEFT_THUMB) {
				setLeftProgress(progress);
			} else if (draggedThumb == RIGHT_THUMB) {
				setRightProgress(progress);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			draggedThumb = NO_THUMB;
			return true;
		}
		// Other actions are not consumed.
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float middle = getHeight() / 2f;
		float radius = thumbRadius();
		paint.setStrokeWidth(radius / 2);
		paint.setColor(Color.GRAY);
		canvas.drawLine(radius, middle, getWidth() - radius, middle, paint);
		paint.setColor(Color.rgb(0, 150, 136));
		// The coloured segment spans only the chosen slice.
		canvas.drawLine(toX(leftProgress), middle, toX(rightProgress), middle, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(toX(leftProgress), middle, radius, paint);
		canvas.drawCircle(toX(rightProgress), middle, radius, paint);
		// The mark is drawn last, so it shows on top of the thumbs.
		if (playingProgress >= 0) {
			paint.setColor(Color.RED);
			canvas.drawLine(toX(playingProgress), 0, toX(playingProgress), getHeight(), paint);
		}
	}
}
