/*
 * Checks that every easing type maps 0 to 0 and 1 to 1 exactly, and that each type is flat where
 * it should be.
 */
package org.drasalio.interpolator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExpoInterpolatorTest {

	@Test
	public void easingRunsFrom0To1AndIsSlowWhereItsTypeSays() {
		for (EasingType.Type type : EasingType.Type.values()) {
			assertEquals(type.name(), 0, new ExpoInterpolator(type).getInterpolation(0), 0);
			assertEquals(type.name(), 1, new ExpoInterpolator(type).getInterpolation(1), 0);
		}
		// OUT at 0.5 is 1 - 2^-5 = 0.96875; IN at 0.5 is 2^-5 = 0.03125.
		assertTrue(new ExpoInterpolator(EasingType.Type.OUT).getInterpolation(0.5f) > 0.95f);
		assertTrue(new ExpoInterpolator(EasingType.Type.IN).getInterpolation(0.5f) < 0.05f);
		assertEquals(0.5f, new ExpoInterpolator(EasingType.Type.INOUT).getInterpolation(0.5f), 0.001f);
		// INOUT at 0.25 is in(0.5) / 2 = 0.015625.
		assertTrue(new ExpoInterpolator(EasingType.Type.INOUT).getInterpolation(0.25f) < 0.05f);
	}
}
