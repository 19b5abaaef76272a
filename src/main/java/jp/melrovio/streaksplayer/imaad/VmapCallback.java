/*
 * Handles the asynchronous response of a VMAP request and reports the outcome to the owning
 * VmapLoader's listeners. A successful body is parsed as XML. A VMAP root becomes loader.vmap
 * directly, while a VAST or VideoAdServingTemplate root is parsed and the VMAP is instead built
 * from loader.vmapUrl. The loader then turns the VMAP into a time-keyed ad tag map. Listeners get
 * onVmapLoaded if that map has at least one key, and every other path ends in notifyError.
 */
package jp.melrovio.streaksplayer.imaad;

import java.io.IOException;
import java.util.List;
import java.util.SortedMap;

import jp.melrovio.streaksplayer.imaad.model.vast.VAST;
import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

import okhttp3.Response;

public class VmapCallback implements okhttp3.Callback {

    public final VmapLoader loader;

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        loader.notifyError(e);
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {

        // An HTTP error status and a missing body are reported the same way, without any parsing.
        if (!response.isSuccessful() || response.body() == null) {
            loader.notifyError(new IllegalStateException("VMAPファイルの取得に失敗しました"));

        } else {
            try {
                // Reading the body as a string can throw IOException, which is caught below and
                // forwarded to notifyError.
                XMLObject xmlObject = new XMLObject(response.body().string(), null);

                if (xmlObject.children.containsKey("VMAP")) {
                    XMLObject vmapBuilder = xmlObject.getChildObject("VMAP");
                    loader.vmap = new VMAP(vmapBuilder);

                } else {
                    // VASTの場合は解析のみ行い、VMAPはURLから生成する
                    if (xmlObject.children.containsKey("VAST")) {
                        XMLObject vastBuilder = xmlObject.getChildObject("VAST");
                        new VAST(vastBuilder);
                    } else if(xmlObject.children.containsKey("VideoAdServingTemplate")){
                        XMLObject vastBuilder = xmlObject.getChildObject("VideoAdServingTemplate");
                        new VAST(vastBuilder);
                    } else {
                        // VMAP/VASTタグがない場合
                        throw new XMLDomParseException("no VAST/VMAP tag found. (" + response + ")");
                    }
                    // Reached for either VAST root only, because any other root throws before this
                    // line and no VMAP is built.
                    loader.vmap = new VMAP(loader.vmapUrl);
                }



                SortedMap<Float, List<String>> adTagMap = VmapLoader.buildAdTagMap(loader);

                // buildAdTagMap returns null when vmap or its playlist is null, and an empty map
                // when no break has a usable ad tag URI; both cases end in the error below.
                if (adTagMap != null && !adTagMap.keySet().isEmpty()) {
                    VmapLoader.notifyListeners(loader, loader.vmap, adTagMap);
                } else {
                    loader.notifyError(new IllegalStateException("VMAP解析は成功しましたが、その中に表示可能な広告定義がありません。"));
                }

            } catch (XMLDomParseException e) {
                loader.notifyError(e);
            } catch (IOException e) {
                loader.notifyError(e);
            }
        }
    }

    public VmapCallback(VmapLoader loader) {
        this.loader = loader;
    }
}
