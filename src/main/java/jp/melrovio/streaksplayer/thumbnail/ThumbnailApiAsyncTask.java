/*
 * Downloads or reads one thumbnail track on a background thread and turns it into cues.
 * doInBackground fetches the bytes with OkHttp when the URL begins with "http", and otherwise
 * reads the URL as a local file path. It then decodes the bytes with STRThumbnailvttDecoder. Any
 * exception is stored and reported afterwards: onPostExecute calls onFail when one was stored and
 * onSuccess otherwise, while a cancelled task gets onCancel instead.
 */
package jp.melrovio.streaksplayer.thumbnail;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRThumbnailCue;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;

public class ThumbnailApiAsyncTask extends AsyncTask<Void, Void, List<STRThumbnailCue>> {
    public static final String TAG = ThumbnailApiAsyncTask.class.getName();

    private OkHttpClient client = new OkHttpClient();

    private String mUrl = null;

    private Exception mException;

    private OnThumbnailAsyncListener mListener;

    public interface OnThumbnailAsyncListener {
        void onSuccess(List<STRThumbnailCue> result);

        void onFail(Exception e);

        void onCancel();
    }

    public ThumbnailApiAsyncTask(String url, OnThumbnailAsyncListener listener) {
        super();
        mUrl = url;
        mListener = listener;
    }

    @Override
    public List<STRThumbnailCue> doInBackground(Void... args) {
        if (isCancelled()) { return null; }
        InputStream inputStream = null;
        try {
            // The prefix test also accepts https URLs.
            if (mUrl.startsWith("http")) {
                Request.Builder request = new Request.Builder();
                request.url(mUrl);

                Response response = client.newCall(request.build()).execute();
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    inputStream = responseBody.byteStream();
                }
            } else {
                File file = new File(mUrl);
                // A missing file or an absent body leaves inputStream null, so the task ends with
                // a null result and no exception, which is reported as success.
                if( file.exists() ) {
                    inputStream = new FileInputStream(file);
                }
            }

            if (inputStream == null) { return null; }
            byte[] bArray = readAllByte(inputStream);
            // readAllByte stops early on cancel, so partial bytes are dropped here rather than
            // decoded.
            if (isCancelled()) { return null; }
            ByteBuffer inputBuffer = ByteBuffer.wrap(bArray);
            return new STRThumbnailvttDecoder().decode(bArray, inputBuffer.limit(), true, mUrl);
        } catch (Exception e) {
            // The exception is kept for onPostExecute, which then calls onFail instead of
            // onSuccess.
            mException = e;
        } finally {
            try {
                if (inputStream != null) { inputStream.close(); }
            } catch (IOException io) {
            }
        }
        return null;
    }

    /**
     * Streamを読み込んですべてバイト配列にして返す。
     *
     * @param stream InputStream
     * @return byte array
     */
    private byte[] readAllByte(InputStream stream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] copyBuffer = new byte[1024];
            int readLength = -1;
            // Reads 1024-byte chunks until read returns -1 or the task is cancelled.
            while (!isCancelled()) {
                readLength = stream.read(copyBuffer);
                if (readLength < 0) { // available data is terminate
                    break;
                }
                bos.write(copyBuffer, 0, readLength);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw e;
        } finally {
            bos.close();
        }
    }

    @Override
    public void onProgressUpdate(Void... values) {
    }

    @Override
    public void onPostExecute(List<STRThumbnailCue> result) {
        // AsyncTask calls this only for a task that wasn't cancelled; cancelled tasks go to
        // onCancelled.
        if (mListener == null) { return; }
        if (mException == null) {
            mListener.onSuccess(result);
        } else {
            mListener.onFail(mException);
        }
    }

    @Override
    public void onCancelled() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }
}
