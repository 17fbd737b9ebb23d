/*
 * Accepts a Size whose width times height is at least minArea; 640x480 (307200) passes a 307200
 * minimum.
 */
package app.aspect.filter;

public final class MinAreaFilter implements Filter {

    public final int minArea;

    public MinAreaFilter(int minArea) {
        this.minArea = minArea;
    }

    @Override
    public boolean accept(Size size) {
        return size.height * size.width >= minArea;
    }

}
