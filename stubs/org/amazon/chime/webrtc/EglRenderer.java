// Stand-in for the Amazon Chime SDK media library (software.aws.chimesdk:amazon-chime-sdk-media, its
// WebRTC build), which no reachable registry serves: only what the app's runnables call. Not the library's code.
package org.amazon.chime.webrtc;

/** Renders the latest frame it was given; the stand-in has no GL surface, so rendering lets the frame go. */
public class EglRenderer {
    private VideoFrame.I420Buffer pendingFrame;

    public synchronized void onFrame(VideoFrame.I420Buffer frame) {
        if (pendingFrame != null) pendingFrame.release();
        pendingFrame = frame;
    }

    /** The render task the renderer posts to its thread. */
    public static void f(EglRenderer renderer) {
        synchronized (renderer) {
            if (renderer.pendingFrame == null) return;
            renderer.pendingFrame.release();
            renderer.pendingFrame = null;
        }
    }
}
