/*
 * Accepts a Size whose reduced aspect ratio lies within ratio ± tolerance, bounds included; with
 * 1.78 and 0.01, 1280x720 (16:9, about 1.778) passes and 1024x768 (4:3) fails.
 */
package app.aspect.filter;

public final class AspectRatioFilter implements Filter {

    public final float ratio;
    public final float tolerance;

    public AspectRatioFilter(float ratio, float tolerance) {
        this.ratio = ratio;
        this.tolerance = tolerance;
    }

    @Override
    public boolean accept(Size size) {
        // Going through AspectRatio.of stores each reduced ratio in its static cache.
        float ratio = AspectRatio.of(size.width, size.height).ratio();
        return ratio >= this.ratio - this.tolerance && ratio <= this.ratio + this.tolerance;
    }

}
