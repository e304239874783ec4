package utils;

import java.util.List;

public class MathUtils {

	/** Euclid's steps on a and b until the divisor is at or under limit. */
	public static long gcd(long limit, long a, long b) {
		if (b <= limit) {
			return a;
		}
		// Returns a, the last divisor above limit: gcd(0, 12, 8) steps to (8, 4), then (4, 0), and
		// returns 4.
		return gcd(limit, b, a % b);
	}

	public static float averageFloat(List<Float> list) {
		float sum = 0;
		for (float f : list) {
			sum += f;
		}
		// An empty list divides 0 by 0 and returns NaN.
		return sum / list.size();
	}
}
