/*
 * Implements every PeerConnection.Observer callback by writing one debug line with the callback's
 * name and arguments, and does nothing else. A subclass can therefore override only the events it
 * acts on and keep logging for the rest. All lines share one tag built when the object is created.
 */
package webrtc.signal;

import android.util.Log;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public class PeerEventLogger implements PeerConnection.Observer {

    /**
     * getClass gives the runtime class, so a named subclass logs under its own name; for an
     * anonymous subclass getCanonicalName returns null and the tag starts with the text null.
     */
    public String logTag = getClass().getCanonicalName();

    public PeerEventLogger(String tag){
        // With tag local in this class the result is webrtc.signal.PeerEventLogger local.
        logTag += (" " + tag);
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        Log.d(logTag, "onAddStream() called with: mediaStream = [" + mediaStream + "]");
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        // Concatenating the mediaStreams array prints its type and hash, not the streams it holds.
        Log.d(logTag, "onAddTrack() called with: rtpReceiver = [" + rtpReceiver + "], mediaStreams = [" + mediaStreams + "]");
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        Log.d(logTag, "onDataChannel() called with: dataChannel = [" + dataChannel + "]");
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        // The candidate is only logged; this class sends it nowhere, so a subclass that needs it
        // must override this method.
        Log.d(logTag, "onIceCandidate() called with: iceCandidate = [" + iceCandidate + "]");

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        // As with onAddTrack, the array prints as a type and hash rather than the candidates.
        Log.d(logTag, "onIceCandidatesRemoved() called with: iceCandidates = [" + iceCandidates + "]");

    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        // State changes are logged only; nothing here reacts to a failed or closed connection.
        Log.d(logTag, "onIceConnectionChange() called with: iceConnectionState = [" + iceConnectionState + "]");

    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        Log.d(logTag, "onIceConnectionReceivingChange() called with: b = [" + b + "]");
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        Log.d(logTag, "onIceGatheringChange() called with: iceGatheringState = [" + iceGatheringState + "]");
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        Log.d(logTag, "onRemoveStream() called with: mediaStream = [" + mediaStream + "]");
    }

    @Override
    public void onRenegotiationNeeded() {
        Log.d(logTag, "onRenegotiationNeeded() called");
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Log.d(logTag, "onSignalingChange() called with: signalingState = [" + signalingState + "]");
    }
}
