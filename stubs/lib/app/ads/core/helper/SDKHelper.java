// Stand-in for the GreedyGame SDK's helper: the cache folder the SDK stores ad assets in (set by initWith).
package app.ads.core.helper;

public final class SDKHelper {

    public static final SDKHelper INSTANCE = new SDKHelper();

    public volatile String storageBasePath;
}
