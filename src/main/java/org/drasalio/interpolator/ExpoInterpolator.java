/*
 * Eases progress t from 0 to 1 along a base-2 exponential chosen by the easing type.
 */
package org.drasalio.interpolator;

import android.view.animation.Interpolator;

/**
 * Exponential easing: the speed changes by a factor of 2 for each tenth of the animation.
 */
public class ExpoInterpolator implements Interpolator {

	private EasingType.Type type;

	public ExpoInterpolator(EasingType.Type type) {
		this.type = type;
	}

	public float getInterpolation(float t) {
		switch (type) {
			case IN:
				return in(t);
			case OUT:
				return out(t);
			default:
				// IN fills the first half, OUT the second; both give 0.5 at t = 0.5.
				return t < 0.5f ? in(t * 2) / 2 : (out(t * 2 - 1) + 1) / 2;
		}
	}

	private float in(float t) {
		// 2^-10 is about 0.001, so 0 is returned exactly.
		return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
	}

	private float out(float t) {
		return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
	}
}
