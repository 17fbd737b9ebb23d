// Stand-in for the GreedyGame SDK's destroy callback.
package lib.sdk.base.lifecycle;

public interface DestroyListener {
    void onDestroy();
}
