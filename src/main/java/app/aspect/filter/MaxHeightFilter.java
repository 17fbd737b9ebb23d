/*
 * Accepts a Size whose height is at most maxHeight; a height of 720 passes a limit of 720.
 */
package app.aspect.filter;

public final class MaxHeightFilter implements Filter {

    public final int maxHeight;

    public MaxHeightFilter(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public boolean accept(Size size) {
        return size.height <= maxHeight;
    }

}
