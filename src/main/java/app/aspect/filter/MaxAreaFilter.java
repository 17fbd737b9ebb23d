/*
 * Accepts a Size whose width times height is at most maxArea; 640x480 (307200) passes a 307200
 * limit.
 */
package app.aspect.filter;

public final class MaxAreaFilter implements Filter {

    public final int maxArea;

    public MaxAreaFilter(int maxArea) {
        this.maxArea = maxArea;
    }

    @Override
    public boolean accept(Size size) {
        return size.height * size.width <= maxArea;
    }

}
