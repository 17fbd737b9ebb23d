// Stand-in for the AdMob SDK's initialization status (no adapters to report).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
