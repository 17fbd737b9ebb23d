/*
 * Receives the WebRTC JavaAudioDeviceModule audio recording error callbacks for a
 * LiveVideoCallActivity; the init, start and runtime handlers all have empty bodies, so each error
 * message and start error code is dropped and nothing reaches the activity.
 */
package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import org.webrtc.audio.JavaAudioDeviceModule;

public class CallScreenAudioRecordCallback implements JavaAudioDeviceModule.AudioRecordErrorCallback {
    public final LiveVideoCallActivity activity;

    public CallScreenAudioRecordCallback(LiveVideoCallActivity callScreenActivity) {
        activity = callScreenActivity;
    }

    @Override
    public void onWebRtcAudioRecordInitError(String errorMessage) {

    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String errorMessage) {

    }

    @Override
    public void onWebRtcAudioRecordError(String errorMessage) {

    }
}
