package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.LiveVideoCall_Activity;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Every handler is empty, so audio-track init, start and runtime errors cause no action in
 * LiveVideoCall_Activity.
 */
public class CallScreenAudioTrackCallback implements JavaAudioDeviceModule.AudioTrackErrorCallback {
    public final LiveVideoCall_Activity activity;

    public CallScreenAudioTrackCallback(LiveVideoCall_Activity callScreenActivity) {
        activity = callScreenActivity;
    }

    @Override
    public void onWebRtcAudioTrackInitError(String s) {

    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {

    }

    @Override
    public void onWebRtcAudioTrackError(String s) {

    }
}
