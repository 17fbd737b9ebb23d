/*
 * Callback typed on RegisterModel: a() copies the response's b field into the static
 * Constant.registerModel, and b() writes the Throwable with its stack trace to the error log under
 * the tag "StartRegister".
 */
package app.ui.listeners;

import android.util.Log;

import com.calleria.hdvideocalls.livetalk.Constant;
import com.calleria.hdvideocalls.livetalk.VideoCallStartActivity;
import com.calleria.hdvideocalls.livetalk.retromodel.RegisterModel;

import l.c0;
import l.d_2;
import l.f_2;

public class StartRegisterCallback implements f_2<RegisterModel> {
    public final VideoCallStartActivity activity;

    public StartRegisterCallback(VideoCallStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<RegisterModel> call, c0<RegisterModel> response) {
        // Success overwrites the shared Constant.registerModel; a failure in b() is logged and
        // leaves it unchanged.
        Constant.registerModel = response.b;
    }

    @Override
    public void b(d_2<RegisterModel> call, Throwable t) {
        Log.e("StartRegister", "Register failed", t);
    }
}
