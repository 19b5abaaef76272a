/*
 * Loads several thumbnail tracks and merges them into one STRThumbnail. execute cancels any
 * earlier run, starts a ThumbnailApiAsyncTask for each non-null URL and counts how many are
 * pending. Each task reports back through cleanUp, which records its result in a ParseUnit keyed
 * by URL. Failures are passed to listeners as they arrive. Once the count reaches zero, the cues
 * of all units are merged, sorted by start time and delivered in one onParseFinished call. cancel
 * drops the map, so results that come in later are ignored.
 */
package jp.melrovio.streaksplayer.thumbnail;

import android.os.AsyncTask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.melrovio.streaksplayer.model.STRThumbnailCue;
import jp.melrovio.streaksplayer.util.STRUtil;

public class STRThumbnailLoader {
    public static final String TAG = STRThumbnailLoader.class.getName();

    private static final int PARSE_NOT_START = 0;
    private static final int PARSE_START     = 1;
    private static final int PARSE_SUCCESS   = 2;
    private static final int PARSE_FAIL      = 3;
    private static final int PARSE_CANCEL    = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PARSE_RESULT {}

    private List<STRThumbnailListener> mListeners = new ArrayList<STRThumbnailListener>();
    private int                    unitCounter;
    private final Object           lock = new Object();
    private Map<String, ParseUnit> mParseTarget;

    /** 監視リスナー取り消し */
    public void removeListener(STRThumbnailListener listener) {
        if (listener == null) { return; }
        mListeners.remove(listener);
    }

    /** 監視リスナー登録 */
    public void addListener(STRThumbnailListener listener) {
        if (listener == null) { return; }
        mListeners.add(listener);
    }

    /** thumbnailトラックの読み込み処理を登録 */
    public void execute(String[] urls) {
        cancel();
        mParseTarget = new HashMap<>();
        // Null URLs are counted and then subtracted, so only started tasks are awaited. With no
        // non-null URL, no task starts and no listener is called.
        unitCounter = urls.length;
        for (String url : urls) {
            if (url != null) {
                callParseAsyncTask(url);
            } else {
                unitCounter--;
            }
        }
    }

    public void cancel() {
        if (mParseTarget == null) { return; }
        for (ParseUnit item : mParseTarget.values()) {
            if (item.mTask != null) {
                // Clearing the map below also makes cleanUp ignore any result that still arrives
                // from these tasks.
                item.mTask.cancel(true);
            }
        }
        mParseTarget = null;
    }

    private void callParseAsyncTask(final String url) {
        if (mParseTarget == null) { return; }

        ThumbnailApiAsyncTask task = new ThumbnailApiAsyncTask(url, new ThumbnailApiAsyncTask.OnThumbnailAsyncListener() {
            @Override
            public void onCancel() {
                // コールバックは無し
            }

            @Override
            public void onFail(Exception e) {
                cleanUp(url, PARSE_FAIL, null, e);
            }

            @Override
            public void onSuccess(List<STRThumbnailCue> result) {
                cleanUp(url, PARSE_SUCCESS, result, null);
            }
        });

        ParseUnit parseUnit = new ParseUnit(url, task);
        parseUnit.status = PARSE_START;
        // SERIAL_EXECUTOR runs the tasks one after another, not in parallel.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        // Entries are keyed by URL, so cleanUp finds the unit from the URL its callback captured.
        mParseTarget.put(url, parseUnit);
    }

    private void cleanUp(String url, int status, List<STRThumbnailCue> result, Exception e) {
        synchronized (lock) {
            if (mParseTarget == null) { return; }
            ParseUnit parseUnit = mParseTarget.get(url);
            if (parseUnit == null) { return; }

            // Every finished task counts toward completion, failed or not, so one onParseFinished
            // still follows when some tracks fail. A failed unit keeps null cues.
            unitCounter--;

            parseUnit.status = status;
            parseUnit.cues   = result;
            parseUnit.mTask  = null;

            if (e != null) { callFail(e, url); }
        }

        if (unitCounter > 0) { return; }

        List<STRThumbnailCue> cues = new ArrayList<>();
        for (ParseUnit unit : mParseTarget.values()) {
            List<STRThumbnailCue> tmpCues = unit.cues;
            // Null lists come from failed units or from a task that produced no data, and they are
            // skipped.
            if(tmpCues == null) continue;
            cues.addAll(tmpCues);
        }
        // Units are merged in map order, so sorting by start time restores a timeline order. Equal
        // starts keep their merged order because the sort is stable.
        Collections.sort(cues, new Comparator<STRThumbnailCue>() {
            @Override
            public int compare(STRThumbnailCue lhs, STRThumbnailCue rhs)
            {
                return Long.valueOf( lhs.startTime ).compareTo( rhs.startTime );
            }
        });
        callSuccess(new STRThumbnail(cues));
    }

    private void callSuccess(STRThumbnail result) {
        // nullのリスナーはループ後にまとめて削除する
        ArrayList<Integer> garbage = new ArrayList<>();
        for (int i = 0; i < mListeners.size(); i++) {
            STRThumbnailListener item = mListeners.get(i);
            if (item == null) {
                garbage.add(i);
                continue;
            }
            item.onParseFinished(result);
        }
        STRUtil.clearListItem(garbage, mListeners);
    }

    /**
     * Each failure is reported with its URL before the final merge.
     */
    private void callFail(Exception e, String url) {
        ArrayList<Integer> garbage = new ArrayList<>();
        for (int i = 0; i < mListeners.size(); i++) {
            STRThumbnailListener item = mListeners.get(i);
            if (item == null) {
                garbage.add(i);
                continue;
            }
            item.onParseFailed(e, url);
        }
        STRUtil.clearListItem(garbage, mListeners);
    }

    /**
     * Tracks one URL's task, its status and its parsed cues. mTask is cleared once a result is
     * recorded, so cancel skips finished units.
     */
    public class ParseUnit {
        public String url;

        public @PARSE_RESULT int status = PARSE_NOT_START;

        public List<STRThumbnailCue> cues;

        public ThumbnailApiAsyncTask mTask;

        public ParseUnit(String url, ThumbnailApiAsyncTask mTask) {
            this.url = url;
            this.mTask = mTask;
        }
    }

    public interface STRThumbnailListener {
        /** thumbnail trackを全取得した場合
         * @param thumbnail thumbnail trackデータ
         */
        void onParseFinished(STRThumbnail thumbnail);

        /** thumbnail trackの取得失敗
         * @param exception Exceptionの値
         * @param url 失敗したthumbnailのURL
         */
        void onParseFailed(Exception exception, String url);
    }
}
