/*
 * Accepts a Size whose width is at least minWidth; a width of 640 passes a minimum of 640.
 */
package app.aspect.filter;

public final class MinWidthFilter implements Filter {

    public final int minWidth;

    public MinWidthFilter(int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public boolean accept(Size size) {
        return size.width >= minWidth;
    }

}
