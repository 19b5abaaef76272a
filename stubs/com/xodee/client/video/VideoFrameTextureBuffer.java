// Stand-in for the Amazon Chime SDK media library (software.aws.chimesdk:amazon-chime-sdk-media), which
// no reachable registry serves: only what the app's scheduled-task runnables call. Not the library's code.
package com.xodee.client.video;

/** A frame held in a GL texture; the stand-in draws nothing, it only counts its users. */
public class VideoFrameTextureBuffer {
    private int refCount = 1;

    public synchronized void release() { if (refCount > 0) refCount--; }
}
