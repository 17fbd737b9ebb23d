package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.LiveVideoCall_Activity;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Every handler is empty, so audio-record init, start and runtime errors cause no action in
 * LiveVideoCall_Activity.
 */
public class CallScreenAudioRecordCallback implements JavaAudioDeviceModule.AudioRecordErrorCallback {
    public final LiveVideoCall_Activity activity;

    public CallScreenAudioRecordCallback(LiveVideoCall_Activity callScreenActivity) {
        activity = callScreenActivity;
    }

    @Override
    public void onWebRtcAudioRecordInitError(String s) {

    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String s) {

    }

    @Override
    public void onWebRtcAudioRecordError(String s) {

    }
}
