/*
 * Flips an ImageView around its vertical axis to show a new image. flipImage chains two 500 ms
 * halves. The first turns the view from 0 to 90 degrees with acceleration. FlipHalfListener then
 * swaps the image and starts the second, which turns from -90 back to 0 with deceleration, and
 * ClearAnimationListener clears it at the end. fillAfter keeps each half's last transform until
 * the next takes over.
 */
package com.brilalia.game.bacay;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

public final class Flip3DAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depth;

	private final boolean reverse;
	private Camera camera;

	private Flip3DAnimation(final float fromDegrees, final float toDegrees, final float centerX, final float centerY, final float depth, final boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = 2;
		this.reverse = false;
	}

	public static void flipImage(final ImageView imageView, final int resId) {
		// The pivot is the view's centre; a view not yet laid out has width and height 0, which
		// puts the pivot at its top-left corner.
		final float centerX = imageView.getWidth() / 2.0f;
		final float centerY = imageView.getHeight() / 2.0f;
		final Flip3DAnimation flip3DAnimation = new Flip3DAnimation(0, 90, centerX, centerY, 2, false);
		flip3DAnimation.setDuration(500L);
		flip3DAnimation.setFillAfter(true);
		flip3DAnimation.setInterpolator(new AccelerateInterpolator());
		final Flip3DAnimation flip3DAnimation2 = new Flip3DAnimation(-90, 0, centerX, centerY, 2, false);
		flip3DAnimation2.setDuration(500L);
		flip3DAnimation2.setFillAfter(true);
		flip3DAnimation2.setInterpolator(new DecelerateInterpolator());
		flip3DAnimation.setAnimationListener(new FlipHalfListener(imageView, resId, flip3DAnimation2));
		flip3DAnimation2.setAnimationListener(new ClearAnimationListener(imageView));
		imageView.startAnimation(flip3DAnimation);
	}

	@Override
	public final void initialize(final int n, final int n2, final int n3, final int n4) {
		super.initialize(n, n2, n3, n4);
		// applyTransformation needs this camera; the framework calls initialize before the first
		// frame.
		this.camera = new Camera();
	}

	@Override
	protected final void applyTransformation(final float n, final Transformation transformation) {
		final float fromDegrees = this.fromDegrees;
		// Linear in the interpolated time n: for 0 to 90, n = 0.5 gives 45 degrees.
		final float degrees = fromDegrees + (this.toDegrees - fromDegrees) * n;
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;
		final Matrix matrix = transformation.getMatrix();
		// save and restore stop the camera's changes from carrying over between frames.
		camera.save();
		if (this.reverse) {
			camera.translate(0.0f, 0.0f, this.depth * n);
		}
		else {
			// Moves the view back by depth × (1 − n): furthest at the start, back in place at the
			// end.
			camera.translate(0.0f, 0.0f, this.depth * (1.0f - n));
		}
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the centre to the origin before the rotation and back after it makes the view
		// turn about its centre, not its corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
