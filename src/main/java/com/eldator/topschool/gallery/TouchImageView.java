/*
 * Keeps the user's pinch and pan in a Matrix, separate from the fit-to-view transform. Each touch
 * event goes first to a ScaleGestureDetector, whose onScale clamps the factor so the total scale
 * stays between 1 and 4; drags then translate the same matrix while zoomed. applyZoom recomputes
 * the centered fit for the current drawable and view size and appends the zoom matrix before
 * setting the result as the image matrix.
 */
package com.eldator.topschool.gallery;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a pinch (from its fitted size up to four times) and pans with a
 * drag while zoomed.
 */
public class TouchImageView extends ImageView {

	private static final float MAX_SCALE = 4f;

	private final Matrix zoom = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float scale = 1f;
	private float lastX, lastY;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// At scale 2, a pinch factor of 3 is capped to 4/2 = 2, reaching 4; a factor of
				// 0.3 is raised to 1/2 = 0.5, reaching 1.
				float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
				// Reaching the lower bound resets the matrix and drops any pan, so the image is
				// exactly fitted again. The equality test is reliable because the clamp assigns
				// the same expression 1f / scale.
				boolean fitted = factor == 1f / scale;
				scale *= factor;
				zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				if (fitted) {
					scale = 1f;
					zoom.reset();
				}
				applyZoom();
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Pans only while zoomed and not mid-pinch. lastX and lastY are still updated, so the
			// next drag step starts from the finger's current point without a jump.
			if (scale > 1f && !scaleDetector.isInProgress()) {
				zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
				applyZoom();
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		default:
			break;
		}
		// Returning true keeps this view receiving the rest of the gesture's events.
		return true;
	}

	/** Shows the image fitted to the view, then the pinch and drag on top of that. */
	private void applyZoom() {
		// There is nothing to fit before layout or without an image. The zoom state is kept for
		// the next call, and until a gesture first calls this, the view uses its own scale type.
		if (getDrawable() == null || getWidth() == 0) {
			return;
		}
		Matrix fit = new Matrix();
		fit.setRectToRect(new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
				new android.graphics.RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		// Applied after the fit, so pinch focus points and drag offsets act in view coordinates.
		fit.postConcat(zoom);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(fit);
	}
}
