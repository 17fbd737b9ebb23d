// Stand-in for WebRTC's peer connection: no media flows; descriptions and a host candidate are made locally, and
// setting descriptions and adding the partner's candidates drive the observer as a real connection would.
package org.webrtc;

import org.webrtc.audio.JavaAudioDeviceModule;

import java.util.Random;

/**
 * Every observer callback here fires synchronously inside the call that causes it, while WebRTC
 * delivers them later on its own signaling thread, and no network, media or ICE server is used.
 */
public class PeerConnection {

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, CLOSED }

    public enum IceGatheringState { GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    private final Observer observer;
    private final JavaAudioDeviceModule audioDeviceModule;
    private final Random random = new Random();
    private final String iceUfrag = Long.toHexString(random.nextLong());
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private boolean gathered;
    private boolean remoteDescriptionSet;
    private boolean remoteCandidateAdded;
    private MediaStream remoteStream;

    PeerConnection(Observer observer, JavaAudioDeviceModule audioDeviceModule) {
        this.observer = observer;
        this.audioDeviceModule = audioDeviceModule;
    }

    /**
     * Takes no MediaConstraints, unlike WebRTC's createOffer(SdpObserver, MediaConstraints), and
     * createAnswer below likewise.
     */
    public void createOffer(SdpObserver sdpObserver) {
        if (signalingState == SignalingState.CLOSED) {
            sdpObserver.onCreateFailure("The peer connection is closed.");
        } else {
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, localSdp("actpass")));
        }
    }

    public void createAnswer(SdpObserver sdpObserver) {
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            sdpObserver.onCreateFailure("createAnswer called in state " + signalingState);
        } else {
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, localSdp("active")));
        }
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        boolean offer = description.type == SessionDescription.Type.OFFER;
        if (setDescription(sdpObserver, description, offer ? SignalingState.STABLE : SignalingState.HAVE_REMOTE_OFFER,
                offer ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE)) {
            gatherCandidates();
            connectWhenReady();
        }
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        boolean offer = description.type == SessionDescription.Type.OFFER;
        if (setDescription(sdpObserver, description, offer ? SignalingState.STABLE : SignalingState.HAVE_LOCAL_OFFER,
                offer ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE)) {
            remoteDescriptionSet = true;
            connectWhenReady();
        }
    }

    // A candidate needs the remote description first, as in WebRTC.
    public boolean addIceCandidate(IceCandidate candidate) {
        if (signalingState == SignalingState.CLOSED || !remoteDescriptionSet || !candidate.sdp.startsWith("candidate:")) {
            return false;
        }
        remoteCandidateAdded = true;
        connectWhenReady();
        return true;
    }

    public void close() {
        if (signalingState == SignalingState.CLOSED) {
            return;
        }
        if (remoteStream != null) {
            observer.onRemoveStream(remoteStream);
        }
        setIceConnectionState(IceConnectionState.CLOSED);
        signalingState = SignalingState.CLOSED;
        observer.onSignalingChange(signalingState);
    }

    private boolean setDescription(SdpObserver sdpObserver, SessionDescription description, SignalingState from,
                                   SignalingState to) {
        if (signalingState != from) {
            sdpObserver.onSetFailure("Called in wrong state: " + signalingState);
            return false;
        }
        // Only a leading v=0 is checked, where WebRTC parses the whole description and rejects any
        // malformed line.
        if (description.description == null || !description.description.startsWith("v=0")) {
            sdpObserver.onSetFailure("Failed to parse SessionDescription.");
            return false;
        }
        signalingState = to;
        observer.onSignalingChange(to);
        sdpObserver.onSetSuccess();
        return true;
    }

    private void gatherCandidates() {
        if (gathered) {
            return;
        }
        gathered = true;
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        // Always a single loopback host candidate on a random port, where WebRTC gathers
        // candidates from the device's interfaces and any configured STUN or TURN servers.
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 "
                + (49152 + random.nextInt(16384)) + " typ host"));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    // Connects once offer and answer are both set and a candidate of the partner has arrived.
    private void connectWhenReady() {
        if (iceConnectionState != IceConnectionState.NEW || signalingState != SignalingState.STABLE
                || !gathered || !remoteCandidateAdded) {
            return;
        }
        // CHECKING and CONNECTED follow at once with no connectivity checks, so the state reads
        // connected although no packets are exchanged.
        setIceConnectionState(IceConnectionState.CHECKING);
        setIceConnectionState(IceConnectionState.CONNECTED);
        observer.onIceConnectionReceivingChange(true);
        remoteStream = new MediaStream("remote-" + iceUfrag);
        observer.onAddTrack(new RtpReceiver(), new MediaStream[] {remoteStream});
        observer.onAddStream(remoteStream);
        audioDeviceModule.start();
    }

    private void setIceConnectionState(IceConnectionState state) {
        iceConnectionState = state;
        observer.onIceConnectionChange(state);
    }

    private String localSdp(String setup) {
        return "v=0\r\no=- " + (random.nextLong() >>> 1) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=ice-ufrag:" + iceUfrag
                + "\r\na=setup:" + setup + "\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n";
    }
}
