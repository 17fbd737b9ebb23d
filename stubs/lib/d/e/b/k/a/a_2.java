// Stand-in for GreedyGame's interstitial listener.
package d.e.b.k.a;

public interface a_2 {
    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();

    void onAdLoadFailed(d.e.b.i.j.a_2 error);

    void onAdLoaded();
}
