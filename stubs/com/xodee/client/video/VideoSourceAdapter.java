// Stand-in for the Amazon Chime SDK media library (software.aws.chimesdk:amazon-chime-sdk-media), which
// no reachable registry serves: only what the app's scheduled-task runnables call. Not the library's code.
package com.xodee.client.video;

import java.util.ArrayDeque;

/** Hands frames from a video source to the media engine; the scheduled task drains what is queued. */
public class VideoSourceAdapter {
    private final ArrayDeque<VideoFrameI420Buffer> pending = new ArrayDeque<>();

    public synchronized void queue(VideoFrameI420Buffer frame) { pending.add(frame); }

    /** The task the adapter schedules: frames waiting for the engine are handed on and let go. */
    public static void handleScheduledTask(VideoSourceAdapter adapter) {
        synchronized (adapter) {
            VideoFrameI420Buffer frame;
            while ((frame = adapter.pending.poll()) != null) frame.release();
        }
    }
}
