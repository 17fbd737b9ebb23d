// Stand-in for GreedyGame's native ad handler: there is no native ad to place here.
package app.ads.nativead;

public final class NativeAdHandler {
}
