package jp.melrovio.streaksplayer.monitor;


/**
 * Status for Monitoring module
 * 
 */
public class MonitorStatus {

    /** Flags for monitoring status. */
    public int flags;
    public MonitorAdStatus adStatus = new MonitorAdStatus();
    public boolean enabled = true;

    @Override
    public String toString() {
        return new StringBuilder("MonitoringStatus{init=").append(isInit()).append(", start=").append(isStarted()).append(", join=").append(isJoined()).append(", pause=").append(isPaused()).append(", resume=").append(hasFlag(32)).append(", seek=").append(hasFlag(64)).append(", buffer=").append(isBuffering()).append(", fallback=").append(hasFlag(256)).append(", ad=").append(isAd()).append(", fail=").append(hasFlag(1024)).append(", sessionExpire=").append(hasFlag(2048)).append(", end=").append(hasFlag(4096)).append(", adStatus=").append(adStatus).append(", enable=").append(enabled).append('}').toString();
    }

    public static class MonitorAdStatus {

        /** Flags for monitoring ad status */
        public int viewFlags;

        public void setViewing(boolean state) {
            // Only bit 4 of viewFlags is used, and it is the ad view state.
            viewFlags = state ? viewFlags | 4 : viewFlags & ~4;
        }

        /**
         * 広告のviewフラグが立っているかどうかを返す。
         *
         * @return フラグが立っている場合はtrue、そうでない場合はfalse
         */
        public boolean isViewing() {
            return (viewFlags & 4) != 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("MonitoringAdStatus{view=").append(isViewing()).append('}').toString();
        }
    }

    public final void setFlag(int flag, boolean state) {
        // Can set or clear several bits at once when flag has more than one bit; e.g.
        // setFlag(16|32, false) clears both.
        flags = state ? flags | flag : (~flag) & flags;
    }

    /**
     * Get whether this state has a certain flag.
     *
     * @param flag Flag
     * @return whether this state has a certain flag
     */
    public final boolean hasFlag(int flag) {
        // True if any bit of flag is set, not only when all of them are.
        return (flag & flags) != 0;
    }


    /**
     * 広告再生中かどうかを返す。
     *
     * @return 広告再生中の場合はtrue、そうでない場合はfalse
     */
    public boolean isAd() {
        return hasFlag(512);
    }


    /**
     * バッファリング中かどうかを返す。
     *
     * @return バッファリング中の場合はtrue、そうでない場合はfalse
     */
    public boolean isBuffering() {
        return hasFlag(128);
    }


    /**
     * パラメータが初期化されているかどうかを返す。
     *
     * @return 初期化されている場合はtrue、そうでない場合はfalse
     */
    public boolean isInit() {
        return hasFlag(1);
    }


    /**
     * プレイヤーの動作を監視中かどうかを返す。
     *
     * @return 監視中の場合はtrue、そうでない場合はfalse
     */
    public boolean isPlaying() {
        return hasFlag(4);
    }


    /**
     * プレイヤーが一時停止しているかどうかを返す。
     *
     * @return 一時停止している場合はtrue、そうでない場合はfalse
     */
    public boolean isPaused() {
        return hasFlag(16);
    }


    /**
     * start状態かどうかを返す。
     *
     * @return start状態の場合はtrue、そうでない場合はfalse
     */
    public boolean isStarted() {
        return hasFlag(2);
    }


    /**
     * join済みかどうかを返す。
     *
     * @return join済みの場合はtrue、そうでない場合はfalse
     */
    public boolean isJoined() {
        return hasFlag(8);
    }
}
