// Stand-in for the Amazon Chime SDK media library (software.aws.chimesdk:amazon-chime-sdk-media, its
// WebRTC build), which no reachable registry serves: only what the app's runnables call. Not the library's code.
package org.amazon.chime.webrtc;

import java.util.ArrayDeque;

/** Writes the frames it is given; the stand-in keeps no file, its write task lets queued frames go. */
public class VideoFileRenderer {
    private final ArrayDeque<VideoFrame.I420Buffer> queued = new ArrayDeque<>();

    public synchronized void onFrame(VideoFrame.I420Buffer frame) { queued.add(frame); }

    /** The write task the renderer posts to its thread. */
    public static void d(VideoFileRenderer renderer) {
        synchronized (renderer) {
            VideoFrame.I420Buffer frame;
            while ((frame = renderer.queued.poll()) != null) frame.release();
        }
    }
}
