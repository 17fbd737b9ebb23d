/*
 * Receives the WebRTC JavaAudioDeviceModule audio playback (AudioTrack) error callbacks for the
 * live call screen; init, start and runtime errors all land in empty methods, so messages and
 * start error codes are dropped and the activity is not told.
 */
package app.ui.listeners;

import com.calleria.hdvideocalls.livetalk.LiveVideoCallActivity;

import org.webrtc.audio.JavaAudioDeviceModule;

public class LiveVideoCallAudioTrackCallback implements JavaAudioDeviceModule.AudioTrackErrorCallback {
    public final LiveVideoCallActivity activity;

    public LiveVideoCallAudioTrackCallback(LiveVideoCallActivity liveCallScreenActivity) {

        activity = liveCallScreenActivity;
    }

    @Override
    public void onWebRtcAudioTrackInitError(String errorMessage) {

    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String errorMessage) {

    }

    @Override
    public void onWebRtcAudioTrackError(String errorMessage) {

    }
}
