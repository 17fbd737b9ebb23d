// Stand-in for WebRTC's media stream: a named stream without tracks (no media flows).
package org.webrtc;

public class MediaStream {
    public final String id;

    MediaStream(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "[" + id + "]";
    }
}
