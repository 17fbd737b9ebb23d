// Stand-in for Picasso under its shrunk name: loads asset images into ImageViews.
package d.k.b;

public final class u {
    private static u shared;

    public static synchronized u d() {
        if (shared == null) {
            shared = new u();
        }
        return shared;
    }

    public y e(String uri) {
        return new y(uri);
    }
}
