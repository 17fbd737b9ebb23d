/*
 * Receives the WebRTC JavaAudioDeviceModule audio recording error callbacks for the live call
 * screen; init, start and runtime errors all land in empty methods, so the message and start error
 * code are dropped and the activity is not told.
 */
package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import org.webrtc.audio.JavaAudioDeviceModule;

public class LiveVideoCallAudioRecordCallback implements JavaAudioDeviceModule.AudioRecordErrorCallback {
    public final LiveVideoCallActivity activity;

    public LiveVideoCallAudioRecordCallback(LiveVideoCallActivity liveCallScreenActivity) {
        activity = liveCallScreenActivity;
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
