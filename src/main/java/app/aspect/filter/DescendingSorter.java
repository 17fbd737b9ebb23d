/*
 * Sorts the list in place by area, then reverses it, so the largest area comes first; returns the
 * same list.
 */
package app.aspect.filter;

import java.util.Collections;
import java.util.List;

public final class DescendingSorter implements Sorter {

    @Override
    public List<Size> sort(List<Size> sizes) {
        Collections.sort(sizes);
        Collections.reverse(sizes);
        return sizes;
    }

}
