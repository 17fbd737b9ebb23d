// Stand-in for WebRTC's RTP receiver: handed to onAddTrack when the partner's (media-less) track arrives.
package org.webrtc;

/**
 * Empty, unlike WebRTC's, which exposes track() and id().
 */
public class RtpReceiver {
}
