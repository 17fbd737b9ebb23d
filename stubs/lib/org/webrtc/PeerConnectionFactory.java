// Stand-in for WebRTC's peer connection factory: checks the ICE servers and makes media-less peer connections.
package org.webrtc;

import org.webrtc.audio.JavaAudioDeviceModule;

import java.util.List;

public class PeerConnectionFactory {
    private final JavaAudioDeviceModule audioDeviceModule;

    public PeerConnectionFactory(JavaAudioDeviceModule audioDeviceModule) {
        this.audioDeviceModule = audioDeviceModule;
    }

    // Like WebRTC, answers null for a server that is not stun:, or a turn(s): one without credentials.
    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        // Unlike WebRTC, which also parses host and port, only prefixes are checked.
        for (PeerConnection.IceServer server : iceServers) {
            boolean turn = server.uri.startsWith("turn:") || server.uri.startsWith("turns:");
            if (!server.uri.startsWith("stun:") && !turn) {
                return null;
            }
            if (turn && (server.username == null || server.username.isEmpty()
                    || server.password == null || server.password.isEmpty())) {
                return null;
            }
        }
        return new PeerConnection(observer, audioDeviceModule);
    }
}
