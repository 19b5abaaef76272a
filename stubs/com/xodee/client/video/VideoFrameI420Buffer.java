// Stand-in for the Amazon Chime SDK media library (software.aws.chimesdk:amazon-chime-sdk-media), which
// no reachable registry serves: only what the app's scheduled-task runnables call. Not the library's code.
package com.xodee.client.video;

/** A frame buffer in I420 layout; released once its last user lets go. */
public class VideoFrameI420Buffer {
    private int refCount = 1;

    public synchronized void release() { if (refCount > 0) refCount--; }
}
