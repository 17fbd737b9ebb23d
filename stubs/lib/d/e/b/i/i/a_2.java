// Stand-in for GreedyGame's banner listener (o, k and t are the ad's open, close and refresh events).
package d.e.b.i.i;

public interface a_2 {
    void o();

    void k();

    void onAdLoadFailed(d.e.b.i.j.a_2 error);

    void t();

    void onAdLoaded();
}
