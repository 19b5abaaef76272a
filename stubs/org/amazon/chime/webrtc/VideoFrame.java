// Stand-in for the Amazon Chime SDK media library (software.aws.chimesdk:amazon-chime-sdk-media, its
// WebRTC build), which no reachable registry serves: only what the app's runnables call. Not the library's code.
package org.amazon.chime.webrtc;

public class VideoFrame {
    public interface I420Buffer {
        void release();
    }
}
