// Stand-in for the AdMob SDK's ad error (the app only receives it).
package com.google.android.gms.ads;

public class AdError {
}
