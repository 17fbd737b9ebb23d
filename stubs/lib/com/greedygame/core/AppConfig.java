// Stand-in for the GreedyGame SDK's app configuration and its builder.
package com.greedygame.core;

import android.content.Context;

public final class AppConfig {

    public final Context context;
    public final Settings settings = new Settings();
    private final Options options;

    private AppConfig(Builder builder) {
        this.context = builder.context;
        this.options = new Options();
    }

    public Options getOptions() {
        return options;
    }

    public static final class Settings {
        public boolean admobEnabled = true;
        public boolean facebookEnabled = true;
        public boolean mopubEnabled = false;
    }

    public static final class Options {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        // No ad server here to send the app id to.
        public Builder withAppId(String appId) {
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
