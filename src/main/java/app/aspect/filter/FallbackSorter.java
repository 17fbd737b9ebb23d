package app.aspect.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns the result of the first {@link Sorter} that yields a non-empty list, falling back to the
 * next {@link Sorter} otherwise.
 */
public class FallbackSorter implements Sorter {
    public Sorter[] sorters;

    // the second parameter is not used
    public FallbackSorter(Sorter[] sorters, MaxWidthFilter marker) {
        this.sorters = sorters;
    }

    @Override
    public List<Size> sort(List<Size> sizes) {
        List<Size> result = null;

        // Each sorter gets the original input; if all return empty, the last one's result is
        // returned, and no sorters give a new empty list.
        for (Sorter sorter : sorters) {
            result = sorter.sort(sizes);

            if (!result.isEmpty()) {
                break;
            }
        }

        return result == null ? new ArrayList<Size>() : result;
    }
}
