/*
 * Draws image subtitles and keeps their bitmaps cached in a moving window of playback seconds.
 * onTimeChanged posts a CacheRefreshTask to the loader thread when playback nears the window end
 * or falls behind its start. That task frees distant bitmaps and queues missing ones, which
 * ImageCacheLoader downloads one at a time with retries. loadCuesAt turns the cues active at a
 * time into new cues boxed as fractions of the container, and showCues hands them to cueView
 * through mainHandler. State shared across threads includes windowSize, windowEnd, the exhausted
 * and indexReady flags, and each cue's image field.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;
import jp.melrovio.streaksplayer.subtitle.LayoutMath;
import jp.melrovio.streaksplayer.subtitle.SubtitleConst;

/**
 * 字幕レンダラー.
 */
@SuppressWarnings("unused")
public class ImageSubtitleRenderer extends BaseSubtitleRenderer {

    /**
     * Video size in pixels; both must be positive for mode 1 layout, or loadCuesAt uses the
     * natural-size layout.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Mode 1 sizes each image against the video rectangle fitted into the frame; any other value
     * keeps images at natural size, shrunk only when they overflow.
     */
    @SubtitleConst.MODE
    public int displayMode = 0;
    public ImageCacheLoader cacheLoader;

    /**
     * Cache window in whole seconds: windowEnd is its exclusive end key and windowSize its length.
     * Both start at 0, so the first time change after the index is ready requests a refresh.
     */
    public AtomicInteger windowSize = new AtomicInteger(0);
    public AtomicInteger windowEnd = new AtomicInteger(0);

    /**
     * Each posted task reads this at run time and skips the callback when it is null.
     */
    public ImageSubtitleListener listener;

    /**
     * インデックス構築後に呼び出すコールバック.
     */
    public interface CueSetupListener {
        void setupFinish();
    }

    /**
     * コンストラクタ.
     * @param parent コンテナView.
     */
    public ImageSubtitleRenderer(ViewGroup parent, @SubtitleConst.MODE int mode, ImageSubtitleListener listener) {
        super(parent);
        displayMode = mode;
        this.listener = listener;
        // Creating the loader starts its background thread, which runs until stop posts
        // CacheReleaseTask.
        cacheLoader = new ImageCacheLoader();
    }

    /**
     * 時間経過時のコールバック.
     *
     * @param timeMs
     */
    @Override
    public void onTimeChanged(long timeMs) {
        super.onTimeChanged(timeMs);

        if (!indexReady.get()) {
            return;
        }

        int timeSec  = (int) Math.floor(timeMs / 1000.0);
        // Refreshes when playback is within 30 seconds of the window end or behind its start: with
        // windowEnd 100 and windowSize 60, second 71 or 39 triggers, 40 to 70 does not.
        if (timeSec > (windowEnd.get() - 30) || timeSec < (windowEnd.get() - windowSize.get())) {
            // Null after CacheReleaseTask ran, so a stopped renderer posts nothing.
            if (cacheLoader.handler == null) {
                return;
            }

            long requestTime = cacheLoader.lastRequestTime.get();
            // -1 means the last window finished loading; otherwise a new request needs the time to
            // be at least 1000 ms past the last request.
            if (requestTime == -1L || timeMs - requestTime >= 1000) {
                // Stored before posting, so calls arriving while the task waits in the loader
                // queue are throttled.
                cacheLoader.lastRequestTime.set(timeMs);
                cacheLoader.handler.post(new CacheRefreshTask(cacheLoader, timeMs));
            }
        }
    }

    /**
     * Cueを表示させるためのRunnable.
     */
    public CueRenderTask cueRenderTask;

    /**
     * キューを渡してUI Threadで描画する.
     * @param cues Cue.
     * @param timeMs 時間.
     */
    @Override
    public void showCues(List<STRCue> cues, long timeMs) {
        // Viewがdestroyされている場合.
        if (mainHandler == null) {
            return;
        }
        // One task is reused and cues is overwritten before posting, so a queued run shows the
        // newest list even when it was posted by an earlier call.
        if (cueRenderTask == null) {
            cueRenderTask = new CueRenderTask();
        }
        cueRenderTask.cues = cues;
        mainHandler.post(cueRenderTask);
    }

    /**
     * 字幕情報を捨てる.
     */
    @Override
    public void release() {
        // Queues the base class's ClearTask, then drops every cue's bitmap; the next refresh must
        // load them again.
        if (mainHandler != null) {
            mainHandler.post(new BaseSubtitleRenderer.ClearTask(this));
        }
        if (subtitle != null && subtitle.getAllCues() != null) {
            for (ImageCue cue: (List<ImageCue>) (List) subtitle.getAllCues()) {
                if (cue.image != null) {
                    cue.image = null;
                }
            }
        }
    }

    /**
     * ミリ秒.
     */
    @Override
    public void loadCuesAt(long timeMs) {
        if (subtitle == null) {
            return;
        }

        List<STRCue> cues = subtitle.getCues(timeMs * 1000);
        if (cues != null) {
            ArrayList<STRCue> cuesResult = new ArrayList<>();
            // 座標計算
            for (STRCue cue : cues) {
                ImageCue imageCue = (ImageCue)cue;

                // pre-loadに失敗したcueがあるため表示しない.
                if (imageCue.image == null) {
                    // One missing bitmap hides the whole frame, including cues that did load;
                    // failCue leaves the image null when retries run out.
                    showCues(null, timeMs);
                    return;
                }

                // レイアウトの調整.
                if (displayMode == 1 && videoWidth > 0 && videoHeight > 0) {
                    // fit to height
                    if (container == null) {
                        // Mode 1 with a known video size; without a container there is no frame to
                        // measure, so the cue passes through unpositioned.
                        cuesResult.add(cue);
                        continue;
                    }
                    int imageWidth = imageCue.image.getWidth();
                    int imageHeight = imageCue.image.getHeight();
                    int frameHeight = container.getLayoutParams().height;
                    int frameWidth = container.getLayoutParams().width;

                    int width;
                    int height;
                    // Fits the video rectangle inside the frame: a 1920x1080 video in a 1000x1000
                    // frame has the wider ratio, so width is 1000 and height 1080/1920*1000 = 562.
                    if ((float)videoWidth / (float)videoHeight < (float)frameWidth / (float)frameHeight) {
                        width = (int)((float)videoWidth / (float)videoHeight * (float)frameHeight);
                        height = frameHeight;
                    } else {
                        width = frameWidth;
                        height = (int)((float)videoHeight / (float)videoWidth * (float)frameWidth);
                    }

                    // The image is scaled into that rectangle keeping its ratio: an 800x200 image
                    // against 1000x562 keeps width 1000 and gets height 200*1000/800 = 250.
                    if (imageWidth < imageHeight) {
                        // scale width
                        width = imageWidth * height / imageHeight;
                    } else {
                        // scale height
                        height = imageHeight * width / imageWidth;
                    }

                    // x
                    int layoutX = 0;
                    // Here position applies only to a box taller than wide; a wider or square box
                    // is centred, and a tall box without a position stays at x 0.
                    if (width < height) {
                        if (imageCue.position != -Float.MAX_VALUE) {
                            float multi = (float) frameWidth;

                            // position is a fraction of frame width; anchor 2 puts the box's right
                            // edge there, anchor 1 passes it through LayoutMath.anchorMiddle, and
                            // x is then clamped to at least 0.
                            layoutX = Math.round(multi * imageCue.position);
                            if (imageCue.positionAnchor == 2) {
                                layoutX -= width;
                            } else if (imageCue.positionAnchor == 1) {
                                layoutX = LayoutMath.anchorMiddle(layoutX, 2, width, 2);
                            }
                            layoutX = Math.max(layoutX, 0);
                        }
                    } else {
                        layoutX = (frameWidth - width) / 2;
                    }
                    if (layoutX + width > frameWidth) {
                        layoutX = frameWidth - width;
                    }

                    // y
                    int layoutY = 0;
                    // Likewise line applies only to a box wider than tall; such a box with no line
                    // sits on the bottom edge, and a square or tall box stays at y 0.
                    if (height < width) {
                        if (imageCue.line != -Float.MAX_VALUE) {
                            if (imageCue.lineType == 0) {
                                layoutY = Math.round(frameHeight * imageCue.line);
                            } else {
                                if (imageCue.line >= 0) {
                                    layoutY = Math.round(imageCue.line * height);
                                } else {
                                    layoutY = Math.round((imageCue.line + 1) * height) + frameHeight;
                                }
                            }
                            if (imageCue.lineAnchor == 2) {
                                layoutY -= height;
                            } else if (imageCue.lineAnchor == 1) {
                                layoutY = LayoutMath.anchorMiddle(layoutY, 2, height, 2);
                            }

                            if (layoutY + height > frameHeight) {
                                layoutY = frameHeight - height;
                            } else {
                                layoutY = Math.max(layoutY, 0);
                            }
                        } else {
                            layoutY = frameHeight - height;
                        }
                    }

                    // yOffset
                    if (yOffset < layoutY) {
                        // yOffset lifts the box only when smaller than y, so the box never crosses
                        // the top: y 750 with offset 40 becomes 710, y 30 stays 30.
                        layoutY -= yOffset;
                    }


                    // The pixel box becomes fractions of the frame: in a 1000x1000 frame, a
                    // 1000x250 box at y 710 gives top 0.71 and height 0.25.
                    float left = (float)layoutX / (float)frameWidth;
                    float top = (float)layoutY / (float)frameHeight;
                    float boxWidth = (float)width / (float)frameWidth;
                    float boxHeight = (float)height / (float)frameHeight;
                    
                    cue = new ImageCue(imageCue.startTime, imageCue.endTime, imageCue.image, left, 0, top, 0, boxWidth, boxHeight, -1);
                    cuesResult.add(cue);
                } else {
                    if (container == null) {
                        cuesResult.add(cue);
                        continue;
                    }
                    int imageWidth = imageCue.image.getWidth();
                    int imageHeight = imageCue.image.getHeight();
                    int frameHeight = container.getLayoutParams().height;
                    int frameWidth = container.getLayoutParams().width;

                    // Natural size is kept unless the image overflows the frame; then it shrinks
                    // keeping its ratio: a 2000x500 image in a 1000x800 frame becomes 1000x250.
                    int width = imageWidth;
                    int height = imageHeight;
                    if (frameWidth < imageWidth || frameHeight < imageHeight) {
                        if ((float) imageWidth / (float) imageHeight < (float) frameWidth / (float) frameHeight) {
                            // scale height
                            height = frameHeight;
                            width = imageWidth * height / imageHeight;
                        } else {
                            // scale width
                            width = frameWidth;
                            height = imageHeight * width / imageWidth;
                        }
                    }

                    // x
                    int layoutX = 0;
                    // Here x is always set: from position and anchor as in mode 1, or centred when
                    // no position is given.
                    if (imageCue.position != -Float.MAX_VALUE) {
                        float multi = (float) frameWidth;

                        layoutX = Math.round(multi * imageCue.position);
                        if (imageCue.positionAnchor == 2) {
                            layoutX -= width;
                        } else if (imageCue.positionAnchor == 1) {
                            layoutX = LayoutMath.anchorMiddle(layoutX, 2, width, 2);
                        }
                        layoutX = Math.max(layoutX, 0);
                    } else {
                        layoutX = (frameWidth - width) / 2;
                    }
                    if (layoutX + width > frameWidth) {
                        layoutX = frameWidth - width;
                    }

                    // y
                    int layoutY = 0;
                    // The line rules apply to every box in this mode, and a missing line puts the
                    // box on the bottom edge.
                    if (imageCue.line != -Float.MAX_VALUE) {
                        if (imageCue.lineType == 0) {
                            layoutY = Math.round(frameHeight * imageCue.line);
                        } else {
                            if (imageCue.line >= 0) {
                                layoutY = Math.round(imageCue.line * height);
                            } else {
                                layoutY = Math.round((imageCue.line + 1) * height) + frameHeight;
                            }
                        }
                        if (imageCue.lineAnchor == 2) {
                            layoutY -= height;
                        } else if (imageCue.lineAnchor == 1) {
                            layoutY = LayoutMath.anchorMiddle(layoutY, 2, height, 2);
                        }

                        if (layoutY + height > frameHeight) {
                            layoutY = frameHeight - height;
                        } else {
                            layoutY = Math.max(layoutY, 0);
                        }
                    } else {
                        layoutY = frameHeight - height;
                    }

                    // yOffset
                    if (yOffset < layoutY) {
                        layoutY -= yOffset;
                    }

                    float left = (float) layoutX / (float) frameWidth;
                    float top = (float) layoutY / (float) frameHeight;
                    float boxWidth = (float) width / (float) frameWidth;
                    float boxHeight = (float) height / (float) frameHeight;

                    cue = new ImageCue(imageCue.startTime, imageCue.endTime, imageCue.image, left, 0, top, 0, boxWidth, boxHeight, -1);
                    cuesResult.add(cue);
                }
            }
            showCues(cuesResult, timeMs);
        } else {
            showCues(null, timeMs);
        }
        needsLayout = false;
        lastTimeMs = timeMs;
    }

    @Override
    public void reset() {
        if (cacheLoader != null && cacheLoader.handler != null) {
            cacheLoader.handler.post(new CacheCancelTask(cacheLoader));
        }
        // windowEnd 0 makes the next time change request a refresh, and exhausted false makes that
        // window 60 seconds.
        windowEnd.set(0);
        exhausted.set(false);
        super.reset();
    }

    /**
     * ストップの処理.
     */
    @Override
    public void stop() {
        if (cacheLoader != null && cacheLoader.handler != null) {
            // Shuts the loader thread down, so later refreshes are skipped; the view is then
            // cleared and bitmaps dropped.
            cacheLoader.handler.post(new CacheReleaseTask(cacheLoader));
        }
        showCues(null, 0);
        release();
    }

    /**
     * レイアウトの変化.
     * @param changed レイアウトがチェンジしたかどうか.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 非アクティブ時は処理しない.
        if (!layoutEnabled) {
            return;
        }

        // Sizes the container to contentView's measured size only on a real layout change, and
        // raises needsLayout, which loadCuesAt clears.
        if (changed && this.container != null && contentView != null) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (params == null) {
                return;
            }

            contentView.getMeasuredWidth();
            contentView.getMeasuredHeight();

            params.width = contentView.getMeasuredWidth();
            params.height = contentView.getMeasuredHeight();
            this.container.setLayoutParams(params);
            needsLayout = true;
        }

    }

    /**
     * レンダリング領域の調整.
     */
    @Override
    public void setRenderSize(int width, int height) {
        // container must be non-null; the size set here is the frame loadCuesAt measures against.
        ViewGroup.LayoutParams frameParams  = container.getLayoutParams();
        frameParams.height = height;
        frameParams.width = width;
        container.setLayoutParams(frameParams);
    }

    /**
     * Cue表示タスククラス.
     */
    public class CueRenderTask implements Runnable {
        public List<STRCue> cues;

        /**
         * Sizes seen on the previous run; margins are recomputed only when one changes, sparing a
         * requestLayout on every run.
         */
        public int lastHeight;
        public int lastWidth;
        public int lastRectWidth;
        public int lastRectHeight;

        public Rect drawingRect;

        @Override
        public void run() {
            if (cueView == null || parent == null || container == null) {
                return;
            }
            if (drawingRect == null) {
                drawingRect = new Rect();
            }
            parent.getDrawingRect(drawingRect);
            int height = container.getLayoutParams().height;
            int width = container.getLayoutParams().width;
            int rectWidth = drawingRect.right - drawingRect.left;
            int rectHeight = drawingRect.bottom - drawingRect.top;

            if (lastHeight != height || lastWidth != width || lastRectWidth != rectWidth || lastRectHeight != rectHeight) {
                lastHeight = height;
                lastWidth = width;

                lastRectWidth = rectWidth;
                lastRectHeight = rectHeight;

                // 中央に配置.
                int marginLeft = (rectWidth - width) / 2;
                int marginTop = (rectHeight - height) / 2;

                // The container's params must be RelativeLayout params, or this cast throws.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                params.leftMargin = marginLeft;
                params.topMargin = marginTop;
                container.requestLayout();
            }

            cueView.setCues(cues);
        }
    }

    /**
     * 画像のキャッシュクラス.
     */
    public class ImageCacheLoader {
        // 外側のレンダラー.
        public final ImageSubtitleRenderer renderer = ImageSubtitleRenderer.this;

        /**
         * Keys are whole seconds, each list holding the cues active in that second; null until
         * CueIndexBuilder runs.
         */
        public TreeMap<Integer, ArrayList<ImageCue>> cueIndex;

        /**
         * Cues in the current window whose bitmaps are still to load; when it empties, buffering
         * is reported complete.
         */
        public ArrayList<ImageCue> pendingCues;
        public ArrayList<Future<Bitmap>> pendingFutures;

        /**
         * Playback time in ms of the last refresh request, or -1 once a window has fully loaded,
         * letting the next request go at once.
         */
        public AtomicLong lastRequestTime = new AtomicLong(-1);

        /**
         * Bound to loaderThread's looper, so posted tasks run in order on that one thread;
         * CacheReleaseTask nulls both.
         */
        public Handler handler;
        public HandlerThread loaderThread;

        public ImageCacheLoader(){
            loaderThread = new HandlerThread("SubtitleImageLoadThread");
            loaderThread.start();
            handler = new Handler(loaderThread.getLooper());
            pendingCues = new ArrayList<>();
            pendingFutures = new ArrayList<>();
        }

        /**
         * Cancelled futures make a blocked loadImage return without retrying, and cues no longer
         * queued are skipped by loadImage and failCue.
         */
        public void clearPending() {
            if (pendingCues != null) {
                pendingCues.clear();
            }
            if (pendingFutures != null && !pendingFutures.isEmpty()) {
                for (Future<Bitmap> future : pendingFutures) {
                    if (future != null) {
                        future.cancel(true);
                    }
                }
            }
        }

        /**
         * Builds a Glide bitmap request with the parent view's context; get on the returned future
         * blocks until decoding ends or fails.
         */
        public Future<Bitmap> fetchBitmap(String url) {
            return Glide
                    .with(parent.getContext())
                    .load(url)
                    .asBitmap()
                    .format(DecodeFormat.DEFAULT)
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        public final void loadImage(ImageCue cue, int retry) {
            // Cues dropped from the queue by a refresh or cancel are not loaded.
            if (pendingCues == null || !pendingCues.contains(cue) || pendingFutures == null) {
                return;
            }
            Bitmap bitmap;
            Future<Bitmap> future = null;
            try {
                // The cue text holds the image URL; get blocks the loader thread, so later tasks
                // wait for this load.
                future = fetchBitmap(cue.text.toString());
                pendingFutures.add(future);
                bitmap = future.get();
                pendingFutures.remove(future);
            } catch (CancellationException e) {
                // Cancellation comes from clearPending; the load is dropped with no retry and no
                // failure report.
                if (future != null) {
                    pendingFutures.remove(future);
                }
                return;
            } catch (Exception e) {
                if (future != null) {
                    pendingFutures.remove(future);
                }
                failCue(cue, retry);
                return;
            }

            // 非同期の間に再同期が起こっていた場合はスキップ.
            if (!pendingCues.contains(cue)) {
                return;
            }

            if (bitmap == null) {
                failCue(cue, retry);
                return;
            }
            cue.image = bitmap;

            removeCue(cue);
        }

        public final void failCue(ImageCue cue, int retry) {
            if (pendingCues == null)
                return;

            if (!pendingCues.contains(cue))
                return;

            long startTime = cue.startTime;
            // Out of retries: the listener gets the URL and start time, and the cue leaves the
            // queue with a null image, so loadCuesAt hides frames where it is active.
            if (retry == 0) {
                Objects.toString(cue.text);
                String imageName = cue.text.toString();
                long cueStartTime = cue.startTime;
                if (renderer.mainHandler != null) {
                    renderer.mainHandler.post(new ImageLoadFailTask(ImageSubtitleRenderer.this, imageName, cueStartTime));
                }
                removeCue(cue);
            } else {
                // Retries at once, recursively, with no delay between attempts.
                int nextRetryTime = retry - 1;
                loadImage(cue, nextRetryTime);
            }
        }

        public final void removeCue(ImageCue cue) {
            if (pendingCues == null)
                return;
            pendingCues.remove(cue);
            // The last cue leaving the queue ends buffering: throttle cleared, listener told, and
            // exhausted set so the next refresh uses a 120-second window.
            if (pendingCues.size() == 0) {
                lastRequestTime.set(-1);
                if (renderer.mainHandler != null) {
                    renderer.mainHandler.post(new BufferingCompleteTask(ImageSubtitleRenderer.this));
                }
                renderer.exhausted.set(true);
            }
        }
    }
}
