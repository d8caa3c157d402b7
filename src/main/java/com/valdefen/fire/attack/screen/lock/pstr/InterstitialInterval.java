/*
 * Keeps the tunable spacing range for interstitials and draws a uniform random count from any
 * inclusive range, using one Random shared by all callers.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import java.util.Random;

/**
 * Bounds of how many lock screens pass between interstitials.
 */
public class InterstitialInterval {
	public static int min = 2;
	public static int max = 5;

	private static final Random random = new Random();

	/**
	 * A random whole number from min to max, both included.
	 */
	public static int randInt(int min, int max) {
		// nextInt(max - min + 1) gives 0 to max - min, and adding min shifts that range: with 2
		// and 5 this is nextInt(4) + 2, so 2, 3, 4 or 5. If max is below min, the bound is zero or
		// negative and nextInt throws IllegalArgumentException.
		return random.nextInt((max - min) + 1) + min;
	}
}
