// Stand-in for the GreedyGame SDK's banner sizes: the five standard banner sizes in dp.
package app.ads.init.banner;

public final class BannerSizes {

    public enum BannerSize {
        BANNER_TYPE_1(320, 50),
        BANNER_TYPE_2(300, 250),
        BANNER_TYPE_3(320, 100),
        BANNER_TYPE_4(468, 60),
        BANNER_TYPE_5(728, 90),
        INVALID(0, 0);

        public final float width;
        public final float height;

        BannerSize(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }
}
