/*
 * Reacts to the integer code passed to a(): codes 0 and 2 each log a message under the tag
 * "Install_Reffer" and store true through Constant.setLoaded for VideoCallMainActivity, code 1
 * only logs, and any other code does nothing. The no-argument b() has an empty body.
 */
package app.ui.listeners;

import android.util.Log;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.VideoCallMainActivity;

import app.factory.c_2;

public class InstallReferrerListener implements c_2 {
    public final VideoCallMainActivity activity;

    public InstallReferrerListener(VideoCallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int responseCode) {
        //0 for OK
        //1 for unavailable
        //2 for unsupported
        if (responseCode == 0) {
            Log.d("Install_Reffer", " Connection established");
            Constant.setLoaded(activity, true);
        } else if (responseCode == 1) {
            Log.d("Install_Reffer", " Connection couldn't be established.");
        } else if (responseCode == 2) {
            Log.d("Install_Reffer", " API not available on the current Play Store app.");
            Constant.setLoaded(activity, true);
        }
    }

    @Override
    public void b() {
    }
}
