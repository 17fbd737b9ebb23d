package app.aspect.filter;

import java.util.List;

/**
 * Returns a list sorted by each provided sorter in the order they are passed to this class's
 * constructor.
 */
public class SorterChain implements Sorter {
    public Sorter[] sorters;

    // the second parameter is not used
    public SorterChain(Sorter[] sorters, MaxWidthFilter marker) {
        this.sorters = sorters;
    }

    @Override
    public List<Size> sort(List<Size> sizes) {
        // Each sorter receives the previous one's result; an empty array returns the input list as
        // is.
        for (Sorter sorter : sorters) {
            sizes = sorter.sort(sizes);
        }

        return sizes;
    }
}
