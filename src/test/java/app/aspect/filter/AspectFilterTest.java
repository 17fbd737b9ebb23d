/*
 * Checks the camera size filters and sorters and the AspectRatio and Size value types with plain
 * JUnit, with no Android runtime. Filters are tested exactly at their bounds. Sorters run on small
 * lists built from three fixed sizes. Aspect ratios are tested for reduction, returning the same
 * instance for equal ratios, parsing, and ordering.
 */
package app.aspect.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Camera size filters, sorters and aspect ratios (plain JUnit). */
public class AspectFilterTest {
    /**
     * S, M and L compare in that order (S.compareTo(M) < 0 and L.compareTo(M) > 0), and the sorter
     * expectations rely on it.
     */
    private static final Size S = new Size(640, 480), M = new Size(1280, 720), L = new Size(1920, 1080);

    /**
     * Wraps the values in a mutable ArrayList, so a sorter that changes its input cannot change an
     * expected list or another call's input.
     */
    private static List<Size> sizes(Size... s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    @Test
    public void filtersKeepSizesWithinInclusiveBounds() {
        // 100x50 has area 5000 and ratio 2.0, so each bound below sits either exactly on that
        // value or one step past it.
        Size s = new Size(100, 50);
        // Each keep filter is paired by index with a drop filter of the same kind whose bound is
        // one step stricter. The loop therefore checks both sides of every boundary.
        Filter[] keep = {new MinWidthFilter(100), new MaxWidthFilter(100), new MinHeightFilter(50),
                new MaxHeightFilter(50), new MinAreaFilter(5000), new MaxAreaFilter(5000), new AspectRatioFilter(2.5f, 0.5f)};
        Filter[] drop = {new MinWidthFilter(101), new MaxWidthFilter(99), new MinHeightFilter(51),
                new MaxHeightFilter(49), new MinAreaFilter(5001), new MaxAreaFilter(4999), new AspectRatioFilter(1.5f, 0.25f)};
        for (int i = 0; i < keep.length; i++) {
            // The filter's simple class name labels the assertion, so a failure names the filter.
            assertTrue(keep[i].getClass().getSimpleName(), keep[i].accept(s));
            assertFalse(drop[i].getClass().getSimpleName(), drop[i].accept(s));
        }
        // 2.0 is 0.5 away from 1.5, just as it is 0.5 away from 2.5 in the kept case. So a size
        // lying exactly at the second argument's distance is accepted, while the 0.25 case is
        // dropped.
        assertTrue(new AspectRatioFilter(1.5f, 0.5f).accept(s));
    }

    @Test
    public void sortersOrderChainAndFallBack() {
        assertEquals(sizes(S, M, L), new AscendingSorter().sort(sizes(L, S, M)));
        assertEquals(sizes(L, M, S), new DescendingSorter().sort(sizes(S, L, M)));
        List<Size> input = sizes(L, S, M);
        // Only sizes the filter accepts are kept, in input order. L is wider than 1280 and is
        // dropped.
        assertEquals(sizes(S, M), new FilterSorter(new MaxWidthFilter(1280), null).sort(input));
        // The input list is unchanged afterwards, so the filtered result is a separate list.
        assertEquals(sizes(L, S, M), input);
        Sorter wide = new FilterSorter(new MinWidthFilter(1000), null);
        // Each sorter's output feeds the next. Width 1000 or more leaves M, L, and descending
        // order then gives L, M.
        assertEquals(sizes(L, M), new SorterChain(new Sorter[]{wide, new DescendingSorter()}, null).sort(sizes(S, M, L)));
        Sorter none = new FilterSorter(new MinWidthFilter(4000), null);
        // The first sorter yields nothing for width 4000. The result is the filtered M, L rather
        // than the ascending S, M, L, so the first non-empty result wins.
        assertEquals(sizes(M, L), new FallbackSorter(new Sorter[]{none, wide, new AscendingSorter()}, null).sort(sizes(S, M, L)));
        // When every sorter yields nothing, or there are no sorters at all, the result is empty
        // rather than the input.
        assertTrue(new FallbackSorter(new Sorter[]{none}, null).sort(sizes(S)).isEmpty());
        assertTrue(new FallbackSorter(new Sorter[0], null).sort(sizes(S)).isEmpty());
    }

    @Test
    public void aspectRatiosReduceParseAndCompare() {
        AspectRatio wide = AspectRatio.of(16, 9);
        // 1920:1080 and 32:18 both reduce to 16:9 and return the very same instance.
        assertSame(wide, AspectRatio.of(1920, 1080));
        assertSame(wide, AspectRatio.parse("32:18"));
        // 640x480 reduces to 4:3.
        assertSame(AspectRatio.of(4, 3), AspectRatio.fromSize(S));
        assertEquals("16:9", AspectRatio.of(1280, 720).toString());
        assertEquals("Illegal AspectRatio string. Must be x:y",
                assertThrows(NumberFormatException.class, () -> AspectRatio.parse("16:")).getMessage());
        assertThrows(NumberFormatException.class, () -> AspectRatio.parse("a:b"));
        List<AspectRatio> ratios = new ArrayList<>(Arrays.asList(wide, AspectRatio.of(1, 1), AspectRatio.of(4, 3)));
        // Ratios sort by value: 1:1 is 1.0, 4:3 is about 1.33, and 16:9 is about 1.78.
        Collections.sort(ratios);
        assertEquals(Arrays.asList(AspectRatio.of(1, 1), AspectRatio.of(4, 3), wide), ratios);
        assertEquals(0, wide.compareTo(AspectRatio.of(16, 9)));

        assertTrue(S.compareTo(M) < 0 && L.compareTo(M) > 0);
        // compareTo ignores orientation, so 640x480 and 480x640 compare equal, yet equals treats
        // the transposed size as different.
        assertEquals(0, S.compareTo(new Size(480, 640)));
        assertEquals(new Size(480, 640), S.transpose());
        assertEquals(S.hashCode(), new Size(640, 480).hashCode());
        assertFalse(S.equals(S.transpose()));
    }
}
