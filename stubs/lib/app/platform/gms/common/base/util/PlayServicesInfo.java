// Stand-in for the Play services version probe: there are no Play services here, so version 0.
package app.platform.gms.common.base.util;

public final class PlayServicesInfo {

    public static final int versionCode = 0;
}
