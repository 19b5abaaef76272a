/*
 * Wraps a parsed VAST document and keeps only its first Ad. The XML constructor parses every Ad
 * child before picking index 0, and the second constructor wraps an existing Ad directly.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class VAST implements Serializable {

    private static final long serialVersionUID = -6270578956592243750L;

    public Ad ad;

    /**
     * Throws XMLDomParseException when there is no Ad child at all or when the list ends up empty.
     * Any exception from an Ad constructor propagates and aborts the whole VAST.
     */
    public VAST(XMLObject eVast) throws XMLDomParseException {
        XMLArray eAds = eVast.getChildArrayOrNull("Ad");
        ArrayList<Ad> adList = new ArrayList<>();
        if (eAds == null) {
            throw new XMLDomParseException("no Ad Element found.");
        }
        int length = eAds.items.size();
        for (int index = 0; index < length; index++) {
            adList.add(new Ad(eAds.getObjectAt(index)));
        }

        if (adList.size() == 0) {
            throw new XMLDomParseException("no Ad list Element found.");
        }
        ad = adList.get(0);
    }

    public VAST(Ad ad) {
        this.ad = ad;
    }
}
