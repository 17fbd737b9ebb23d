// Stand-in for the GreedyGame SDK entry point: init keeps the config, destroy tells the destroy listeners.
package com.greedygame.core;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.core.helper.SDKHelper;
import app.ads.crash.reporting.CrashReporter;
import app.sdk.core.common.InternalDestroyListener;
import lib.sdk.base.lifecycle.DestroyListener;

public final class GreedyGameAds {

    public static final Companion l = new Companion();
    public static final Companion Companion = l;

    private static volatile GreedyGameAds instance;

    private final AppConfig appConfig;
    public final CrashReporter crashReporter = new CrashReporter();

    private GreedyGameAds(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public AppConfig a() {
        return appConfig;
    }

    public interface InitListener {
        void onInitSuccess();
    }

    public static final class Companion {

        // Internal listeners live as long as the process; the others are dropped by destroy().
        private final List<DestroyListener> destroyListeners = new CopyOnWriteArrayList<>();
        private final List<InternalDestroyListener> internalListeners = new CopyOnWriteArrayList<>();

        public void initWith(AppConfig config, InitListener listener) {
            if (instance == null) {
                SDKHelper.INSTANCE.storageBasePath = new File(config.c.getCacheDir(), "greedygame").getAbsolutePath();
                instance = new GreedyGameAds(config);
            }
            if (listener != null) {
                listener.onInitSuccess();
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

        public void destroy() {
            instance = null;
            for (DestroyListener listener : destroyListeners) {
                listener.onDestroy();
            }
            destroyListeners.clear();
            for (InternalDestroyListener listener : internalListeners) {
                listener.onDestroy();
            }
        }
    }
}
