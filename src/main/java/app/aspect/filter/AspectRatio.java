/*
 * Represents a width:height ratio reduced to lowest terms and shared: of() divides both sides by
 * their Euclidean greatest common divisor and returns one instance per reduced pair from a static
 * HashMap, and fromSize and parse both go through of(). Equality and hashing use the two integers;
 * ordering uses the float quotient.
 */
package app.aspect.filter;

import java.util.HashMap;

public class AspectRatio implements Comparable {

	public final int width;
	public final int height;

	/**
	 * Keyed by the reduced "w:h" text, so of(32,18) and of(16,9) both return the instance stored
	 * under "16:9"; objects built with the public constructor are neither reduced nor stored here.
	 */
	public static final HashMap<String, AspectRatio> cache = new HashMap<>(16);

	public static AspectRatio of(int w, int h) {
		/*
	    greatest common divisor
		 */
		int gcd = w;
		{
			// Example: 1920 and 1080 step through remainders 840, 240, 120, 0, leaving gcd 120 and
			// the pair 16:9.
			int resto = h;
			while (resto != 0) {
				int temp = gcd % resto;
				gcd = resto;
				resto = temp;
			}
		}

		int width = w / gcd;
		int height = h / gcd;

		String key = width + ":" + height;

		AspectRatio value = cache.get(key);
		if (value == null) {
			value = new AspectRatio(width, height);
			cache.put(key, value);
		}

		return value;
	}

	public static AspectRatio fromSize(Size s) {
		return of(s.width, s.height);
	}

	public static AspectRatio parse(String s) {
		// split drops trailing empty pieces, so "16:" gives one part and throws; "4:3:2" throws
		// too, and a non-numeric part throws NumberFormatException from Integer.valueOf.
		String[] parts = s.split(":");
		if (parts.length != 2) {
			throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
		}
		return of(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
	}

	public AspectRatio(int w, int h) {
		width = w;
		height = h;
	}

	public float ratio() {
		return ((float) width) / ((float) height);
	}

	@Override
	public String toString() {
		return width + ":" + height;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		if (this == o) {
			return true;
		}

		return (o instanceof AspectRatio) && (width == ((AspectRatio) o).width)
				&& (height == ((AspectRatio) o).height);
	}

	@Override
	public int hashCode() {
		/*
		 * Assuming most sizes are <2^16, doing a rotate will give us perfect hashing
		 */
		return (width << (Integer.SIZE / 2)) ^ ((width >>> (Integer.SIZE / 2)) ^ height);
	}

    @Override
    public int compareTo(Object obj) {
        AspectRatio a = (AspectRatio) obj;
        // Equal fields give 0 at once; otherwise 16:9 (about 1.778) sorts after 4:3 (about 1.333)
        // by Float.compare.
        if (equals(a)) return 0;
        float r1 = this.ratio();
        float r2 = a.ratio();
        return Float.compare(r1, r2);
    }
}
