// Stand-in for the GreedyGame SDK's prepared ad, ready to show, with its state flags and extras.
package app.ads.init.model;

import java.util.Map;

import com.greedygame.core.network.model.responses.Ad;

public final class PreparedAd {

    public final Ad ad;
    public boolean ready;
    public boolean shown;
    public boolean clicked;
    public boolean fresh;
    public Map<String, String> extras;

    public PreparedAd(Ad ad, boolean ready, boolean shown, boolean clicked, boolean fresh) {
        this.ad = ad;
        this.ready = ready;
        this.shown = shown;
        this.clicked = clicked;
        this.fresh = fresh;
    }
}
