// Stand-in for WebRTC's Java audio device module: no audio flows; starting it reports to the error callbacks what would stop recording or playout.
package org.webrtc.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioTrack;

public class JavaAudioDeviceModule {

    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    private final Context context;
    private final AudioRecordErrorCallback recordErrorCallback;
    private final AudioTrackErrorCallback trackErrorCallback;

    private JavaAudioDeviceModule(Builder builder) {
        context = builder.context;
        recordErrorCallback = builder.recordErrorCallback;
        trackErrorCallback = builder.trackErrorCallback;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    // Called by the peer connection once it is connected: checks what recording and playout need.
    public void start() {
        if (recordErrorCallback != null && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            recordErrorCallback.onWebRtcAudioRecordStartError(AudioRecordStartErrorCode.AUDIO_RECORD_START_EXCEPTION,
                    "RECORD_AUDIO permission is not granted");
        }
        // The playout check is fixed at 48000 Hz mono 16-bit PCM, and no AudioTrack is ever made
        // or played. The real module takes its output rate from the device's audio manager unless
        // the builder sets one, and it plays through an AudioTrack that it creates.
        int bufferSize = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (trackErrorCallback != null && bufferSize <= 0) {
            trackErrorCallback.onWebRtcAudioTrackStartError(AudioTrackStartErrorCode.AUDIO_TRACK_START_EXCEPTION,
                    "AudioTrack.getMinBufferSize returns " + bufferSize);
        }
    }

    public static class Builder {
        private final Context context;
        private AudioRecordErrorCallback recordErrorCallback;
        private AudioTrackErrorCallback trackErrorCallback;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            recordErrorCallback = callback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            trackErrorCallback = callback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }
}
