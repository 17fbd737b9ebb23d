package app.aspect.filter;

import java.util.List;

/**
 * Filter-like objects that can be chained together to specify priorities between the returned size
 * lists.
 */
public interface Sorter {
    /**
     * Implementations here either reorder and return the given list, or return a new one.
     */
    List<Size> sort(List<Size> sizes);
}
