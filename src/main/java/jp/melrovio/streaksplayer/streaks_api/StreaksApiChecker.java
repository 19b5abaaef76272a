/*
 * The methods take the base types StreaksApiSettings and StreaksApiCallback, not S and C. So the
 * type parameters name an implementation's types but do not narrow what the compiler accepts as
 * arguments.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

/**
 * Gets a model from the platform API once or repeatedly and tells the registered callbacks.
 *
 * @param <S> the settings the requests are made from
 * @param <C> the callbacks it tells
 */
public interface StreaksApiChecker<S extends StreaksApiSettings, C extends StreaksApiCallback> {

    void addCallback(StreaksApiCallback callback);

    void removeCallback(StreaksApiCallback callback);

    void getOnce(StreaksApiSettings settings);

    void getRepeatedly(StreaksApiSettings settings, long millis);

    void stopGetModel();

    void destroy();
}
