// Stand-in for the GreedyGame SDK's ad type: partner name and fill type to one of the twelve kinds.
package app.ads.init.resolver;

public enum AdTypeResolver {
    UNKNOWN,
    S2S_NATIVE,
    ADMOB_NATIVE,
    ADMOB_BANNER,
    ADMOB_INTERSTITIAL,
    MOPUB_NATIVE,
    FACEBOOK_NATIVE,
    FACEBOOK_BANNER,
    FACEBOOK_INTERSTITIAL,
    S2S_INTERSTITIAL,
    S2S_BANNER,
    INVALID_RESPONSE;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        // A missing name or fill type is an invalid response; a partner or fill type this SDK does
        // not serve is UNKNOWN.
        public AdTypeResolver resolve(String partner, String fillType) {
            if (partner == null || fillType == null) {
                return INVALID_RESPONSE;
            }
            int kind = kind(fillType);
            if (kind < 0) {
                return UNKNOWN;
            }
            switch (partner.toLowerCase()) {
                case "s2s":
                    return new AdTypeResolver[]{S2S_NATIVE, S2S_BANNER, S2S_INTERSTITIAL}[kind];
                case "admob":
                    return new AdTypeResolver[]{ADMOB_NATIVE, ADMOB_BANNER, ADMOB_INTERSTITIAL}[kind];
                case "facebook":
                    return new AdTypeResolver[]{FACEBOOK_NATIVE, FACEBOOK_BANNER, FACEBOOK_INTERSTITIAL}[kind];
                case "mopub":
                    return kind == 0 ? MOPUB_NATIVE : UNKNOWN;
                default:
                    return UNKNOWN;
            }
        }

        private static int kind(String fillType) {
            switch (fillType.toLowerCase()) {
                case "native":
                    return 0;
                case "banner":
                    return 1;
                case "interstitial":
                    return 2;
                default:
                    return -1;
            }
        }
    }
}
