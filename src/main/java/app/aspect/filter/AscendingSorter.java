/*
 * Sorts the given list in place by Size's natural order, smallest area first, and returns that
 * same list.
 */
package app.aspect.filter;

import java.util.Collections;
import java.util.List;

public final class AscendingSorter implements Sorter {

    @Override
    public List<Size> sort(List<Size> sizes) {
        Collections.sort(sizes);
        return sizes;
    }

}
