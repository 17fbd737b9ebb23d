package app.aspect.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A way to use a Filter as a Sorter.
 */
public class FilterSorter implements Sorter {
    public Filter filter;

    // the second parameter is not used
    public FilterSorter(Filter filter, MaxWidthFilter marker) {
        this.filter = filter;
    }

    @Override
    public List<Size> sort(List<Size> sizes) {
        // Always a new list in input order; the input is left untouched, and no match yields an
        // empty list.
        List<Size> result = new ArrayList<>();

        for (Size size : sizes) {
            if (filter.accept(size)) {
                result.add(size);
            }
        }

        return result;
    }
}
