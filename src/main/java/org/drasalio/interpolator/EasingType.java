/*
 * Holds only the Type enum by which ExpoInterpolator picks its curve.
 */
package org.drasalio.interpolator;

/**
 * Which end of the animation an easing curve slows: the start (IN), the end (OUT) or both (INOUT).
 */
public class EasingType {

	public enum Type {
		IN, OUT, INOUT
	}
}
