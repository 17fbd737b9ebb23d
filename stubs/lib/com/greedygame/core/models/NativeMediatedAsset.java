// Stand-in for the GreedyGame SDK's server-sent ad asset: click URL b, images, banner markup html.
package com.greedygame.core.models;

public final class NativeMediatedAsset {

    public String b;
    public String icon;
    public String image;
    public String html;

    // Valid when a tap has somewhere to go and there is an image to show.
    public boolean isValid() {
        return notEmpty(b) && (notEmpty(icon) || notEmpty(image));
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
