/*
 * Accepts a Size whose width is at most maxWidth; a width of 1280 passes a limit of 1280.
 */
package app.aspect.filter;

public final class MaxWidthFilter implements Filter {

    public final int maxWidth;

    public MaxWidthFilter(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public boolean accept(Size size) {
        return size.width <= maxWidth;
    }

}
