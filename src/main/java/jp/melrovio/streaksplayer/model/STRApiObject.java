package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

/**
 * Base of the objects parsed from the platform API's JSON answers.
 */
public abstract class STRApiObject implements Serializable {
}
