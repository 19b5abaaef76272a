/*
 * Serializable settings holder with a skip-on-last-failure flag that starts false and an
 * error-code array that stays null until assigned, toString printing it as "null" then.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;
import java.util.Arrays;

public class DashSkipOption implements Serializable {

    public boolean isSkipWhenLastFail = false;

    /**
     * Error codes
     */
    public int[] skipErrorCode;

    @Override
    public String toString() {
        return "DashSkipOption{" +
                "isSkipWhenLastFail=" + isSkipWhenLastFail +
                ", skipErrorCode=" + Arrays.toString(skipErrorCode) +
                '}';
    }
}
