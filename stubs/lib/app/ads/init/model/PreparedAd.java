// Stand-in for the GreedyGame SDK's prepared ad, ready to show, with its extras.
package app.ads.init.model;

import java.util.Map;

import com.greedygame.core.network.model.responses.Ad;

public final class PreparedAd {

    public final Ad ad;
    public Map<String, String> extras;

    public PreparedAd(Ad ad, boolean ready, boolean shown, boolean clicked, boolean fresh) {
        this.ad = ad;
    }
}
