/*
 * Defines the callbacks for ad changes, ad load errors and single ad events. AdStateKey is a value
 * key built from one flag and two ints.
 */
package jp.melrovio.streaksplayer.imaad;

import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;

import jp.melrovio.streaksplayer.model.STRAd;

public interface AdEventListener {
    class AdStateKey {
        public boolean isIDdot;
        public int i;
        public int sub;

        public AdStateKey(boolean isIDdot, int lessonid, int groupid) {
            this.isIDdot = isIDdot;
            i = lessonid;
            sub = groupid;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Because classes are compared with getClass, an instance of a subclass never equals
            // an AdStateKey.
            if (o == null || getClass() != o.getClass()) return false;

            AdStateKey adStateKey = (AdStateKey) o;

            if (isIDdot != adStateKey.isIDdot) return false;
            if (i != adStateKey.i) return false;
            return sub == adStateKey.sub;
        }

        /**
         * The hash is consistent with equals. For (true, 2, 3): 1, then 31*1+2 = 33, then 31*33+3
         * = 1026. The fields are public and mutable, so changing one while the key sits in a hash
         * map makes it unreachable.
         */
        @Override
        public int hashCode() {
            int result = (isIDdot ? 1 : 0);
            result = 31 * result + i;
            result = 31 * result + sub;
            return result;
        }
    }

    void onAdChanged(boolean enabled, int adIndex, int adsCount);

    /**
     * Has an empty default body, so implementers may ignore ad load errors.
     */
    default void onAdError (StreaksAdsMediaSource.AdLoadException adLoadException) {
    }

    void onAdEvent(final STRAd strAd);

}
