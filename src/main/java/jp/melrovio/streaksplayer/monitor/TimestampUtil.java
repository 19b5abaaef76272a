/*
 * Stores the current wall-clock time in milliseconds into the builder under an event name,
 * overwriting any earlier value for it.
 */
package jp.melrovio.streaksplayer.monitor;

public final class TimestampUtil {
    /**
     * 現在時刻のタイムスタンプを、指定のキーでMonitorParamBuilderへ登録
     *
     * @param monitorParam MonitorParamBuilderクラス
     * @param fieldName    キーとなる文字列
     */
    public static void addTimestamp(MonitorParamBuilder monitorParam, String fieldName) {
        monitorParam.setParam(fieldName, System.currentTimeMillis());
    }
}
