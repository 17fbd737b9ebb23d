package emoji.chat;

import android.app.Activity;

import java.util.Random;

/**
 * Picks a pixel point on a screen edge, returned as {x, y}.
 */
public class EdgePointPicker {

    /**
     * RIGHT and BOTTOM use the full width or height, one past the largest random value. For
     * example, with width 1080 a TOP point has x from 0 to 1079, while a RIGHT point has x 1080. A
     * null edge throws NullPointerException at the switch.
     */
    public int[] getPointOnEdge(Activity activity, ScreenEdge edge) {
        switch (edge) {
            case TOP:
                return new int[] {
                        //random point along the x axis
                        getRandomNumber(activity.getResources().getDisplayMetrics().widthPixels),
                        //top of screen along the y axis
                        0};
            case LEFT:
                return new int[] {
                        //start of screen along the x axis
                        0,
                        //random point along the y axis
                        getRandomNumber(activity.getResources().getDisplayMetrics().heightPixels)};
            case RIGHT:
                return new int[] {
                        //end of screen along the x axis
                        activity.getResources().getDisplayMetrics().widthPixels,
                        //random point along the y axis
                        getRandomNumber(activity.getResources().getDisplayMetrics().heightPixels)};
            case BOTTOM:
                return new int[] {
                        //random point along the x axis
                        getRandomNumber(activity.getResources().getDisplayMetrics().widthPixels),
                        //bottom of screen along the y axis
                        activity.getResources().getDisplayMetrics().heightPixels};
            // Recurses once with one of the four fixed edges, each with chance 1/4.
            default:
                return getPointOnEdge(
                        activity,
                        new ScreenEdge[] {ScreenEdge.LEFT, ScreenEdge.TOP, ScreenEdge.BOTTOM, ScreenEdge.RIGHT}[getRandomNumber(4)]
                );
        }
    }

    /**
     * limit must be positive, or nextInt throws IllegalArgumentException.
     */
    private int getRandomNumber(int limit) {
        //return a random number from zero up to, but not including, limit
        return new Random().nextInt(limit);
    }
}
