package app.ui.listeners;

import android.util.Log;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.VideoCallStartActivity;

import app.factory.c_2;

public class StartInstallReferrerListener implements c_2 {
    public final VideoCallStartActivity activity;

    public StartInstallReferrerListener(VideoCallStartActivity activity1) {
        activity = activity1;
    }

    /**
     * Codes 0 and 2 both call setLoaded(true); code 1 only logs, and any other code is ignored, so
     * the flag stays unchanged.
     */
    @Override
    public void a(int i) {
        //0 for OK
        //1 for unavailable
        //2 for unsupported
        if (i == 0) {
            Log.d("Install_Reffer", " Connection established");
            Constant.setLoaded(activity, true);
        } else if (i == 1) {
            Log.d("Install_Reffer", " Connection couldn't be established.");
        } else if (i == 2) {
            Log.d("Install_Reffer", " API not available on the current Play Store app.");
            Constant.setLoaded(activity, true);
        }
    }

    @Override
    public void b() {
    }

}
