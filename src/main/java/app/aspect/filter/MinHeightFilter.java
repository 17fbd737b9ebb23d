/*
 * Accepts a Size whose height is at least minHeight; a height of 480 passes a minimum of 480.
 */
package app.aspect.filter;

public final class MinHeightFilter implements Filter {

    public final int minHeight;

    public MinHeightFilter(int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public boolean accept(Size size) {
        return size.height >= minHeight;
    }

}
