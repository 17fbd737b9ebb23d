// Stand-in for WebRTC's data channel: the app only names the type in an observer callback; no channel is ever opened.
package org.webrtc;

public class DataChannel {
}
