package app.aspect.filter;

/**
 * Allows specifying criteria to filter Size options.
 */
public interface Filter {
    /**
     * Returns true to keep the size; the bounds here are inclusive.
     */
    boolean accept(Size size);
}
