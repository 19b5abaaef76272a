/*
 * Holds an ordered playlist of ad breaks and answers which break should play at a given point of
 * the content. The playlist is built from VMAP XML, or holds a single start break built from a
 * parsed VAST or from an ad tag. Every lookup scans in playlist order and filters on linearity,
 * time offset and the isAppeared flag. It returns either the first match or a new list.
 */
package jp.melrovio.streaksplayer.imaad.model.vmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.imaad.model.vast.VAST;
import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class VMAP implements Serializable {

    private static final long serialVersionUID = -6433104116269007175L;

    private static final String TAG = "VMAP";

    public String version;
    public ArrayList<AdBreak> playlist;


    public VMAP(VAST vastAdData) {
        playlist = new ArrayList<AdBreak>();
        playlist.add(AdBreak.createStartBreak(vastAdData));
    }

    public VMAP(String adTageUri) {
        playlist = new ArrayList<AdBreak>();
        playlist.add(AdBreak.createPreAdBreakWithAdTag(adTageUri));
    }

    public VMAP(XMLObject ePlaylist) throws XMLDomParseException {
        this.version = ePlaylist.getAttribute("version");
        playlist = new ArrayList<>();
        // A playlist without AdBreak children yields an empty playlist rather than an error, while
        // an AdBreak that fails to parse propagates its exception.
        XMLArray eAdBreak = ePlaylist.getChildArrayOrNull("AdBreak");
        if (eAdBreak != null) {
            for (Object iter : eAdBreak) {
                XMLObject item = (XMLObject) iter;
                AdBreak breakObject = new AdBreak(item);
                playlist.add(breakObject);
            }
        }
    }

    /**
     * position uses two sentinels: 0 selects start breaks and -1 selects end breaks. Any other
     * value must equal the offset's getSecond(-1). Only linear breaks are returned, and isAppeared
     * is not checked. For example, position 30 returns the linear breaks whose offset resolves to
     * 30.
     */
    public List<AdBreak> getAdBreaks(int position) {
        List<AdBreak> adBreakList = new ArrayList<>();
        for (int i = 0, size = playlist.size(); i < size; i++) {
            AdBreak adBreak = playlist.get(i);
            if (adBreak.isLinear()) {
                if (position == 0) {
                    if (adBreak.timeOffset.isStart()) {
                        adBreakList.add(adBreak);
                    }

                } else if (position == -1) {
                    if (adBreak.timeOffset.isEnd()) {
                        adBreakList.add(adBreak);
                    }

                } else if (position == adBreak.timeOffset.getSecond(-1)) {
                    adBreakList.add(adBreak);
                }
            }
        }

        return adBreakList;
    }

    /**
     * Unlike the other lookups, this one does not require the break to be linear.
     */
    public AdBreak getEndAdBreak() {
        for (AdBreak adBreak : playlist) {
            if (!adBreak.isAppeared() && adBreak.timeOffset.isEnd()) {
                return adBreak;
            }
        }
        return null;
    }

    /**
     * Returns the first linear break not yet shown whose offset TimeOffset.isOvered reports as
     * passed for these played and total values.
     */
    public AdBreak getNextLinearAdBreak(int played, int total) {
        for (AdBreak adBreak : playlist) {

            if (adBreak.isLinear() && !adBreak.isAppeared() && adBreak.isOvered(played, total)) {
                return adBreak;
            }
        }
        return null;
    }

    /**
     * Leaves out end breaks, which getEndAdBreak serves separately.
     */
    public List<AdBreak> getNotAppearedAdBreaks() {
        List<AdBreak> adBreakList = new ArrayList<>();
        for (AdBreak adBreak : playlist) {
            if (adBreak.isLinear()
                    && !adBreak.isAppeared()
                    && !adBreak.timeOffset.isEnd()) {
                adBreakList.add(adBreak);
            }
        }

        return adBreakList;
    }

    public AdBreak getStartLinearAdbreak() {
        for (AdBreak adBreak : playlist) {
            if (adBreak.isLinear() && !adBreak.isAppeared() && adBreak.timeOffset.isStart()) {
                return adBreak;
            }
        }

        return null;
    }
}
