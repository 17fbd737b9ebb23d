// Stand-in for the GreedyGame SDK entry point: init keeps the config; destroy listeners are kept (nothing here destroys the SDK).
package com.greedygame.core;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.core.helper.SDKHelper;
import app.ads.crash.reporting.CrashReporter;
import app.sdk.core.common.InternalDestroyListener;
import lib.sdk.base.lifecycle.DestroyListener;

public final class GreedyGameAds {

    public static final Companion Companion = new Companion();

    private static volatile GreedyGameAds instance;

    private final AppConfig appConfig;
    public final CrashReporter crashReporter = new CrashReporter();

    private GreedyGameAds(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    // The app passes no init listener.
    public interface InitListener {
    }

    public static final class Companion {

        private final List<DestroyListener> destroyListeners = new CopyOnWriteArrayList<>();
        private final List<InternalDestroyListener> internalListeners = new CopyOnWriteArrayList<>();

        public void initWith(AppConfig config, InitListener listener) {
            if (instance == null) {
                SDKHelper.INSTANCE.storageBasePath = new File(config.context.getCacheDir(), "greedygame").getAbsolutePath();
                instance = new GreedyGameAds(config);
            }
        }

        public GreedyGameAds getINSTANCE$greedygame_release() {
            return instance;
        }

        public void addInternalDestroyListener$greedygame_release(DestroyListener listener) {
            if (listener instanceof InternalDestroyListener) {
                internalListeners.add((InternalDestroyListener) listener);
            } else {
                destroyListeners.add(listener);
            }
        }
    }
}
