/*
 * Holds an immutable width and height pair whose natural order is by area, with equality on both
 * fields and the same shift-and-xor hash as AspectRatio; transpose returns a new swapped pair.
 */
package app.aspect.filter;

public class Size implements Comparable {

    public final int width;
    public final int height;

    /**
     *
     * @param w width
     * @param h height
     */
    public Size(int w, int h) {
        width = w;
        height = h;
    }

    public Size transpose() {
        return new Size(height, width);
    }

    public String toString() {
        return width + "x" + height;
    }

    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (! (obj instanceof Size)) return false;
        return width == ((Size) obj).width &&
                height == ((Size) obj).height;
    }

    public int hashCode() {
        return (width << (Integer.SIZE / 2)) ^ ((width >>> (Integer.SIZE / 2)) ^ height);
    }

    @Override
    public int compareTo(Object obj) {
        Size size = (Size) obj;
        // Returns the area difference: 640x480 against 320x240 gives 307200 - 76800 = 230400, so
        // sizes of equal area such as 4x1 and 2x2 compare as 0 although equals is false.
        return width * height - size.width * size.height;
    }
}
