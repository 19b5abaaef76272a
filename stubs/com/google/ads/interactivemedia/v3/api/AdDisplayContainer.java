// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Collection;

public interface AdDisplayContainer {

    void setAdContainer(ViewGroup container);

    void setPlayer(VideoAdPlayer player);

    void setCompanionSlots(Collection<CompanionAdSlot> companionSlots);

    void registerVideoControlsOverlay(View overlay);

    void unregisterAllVideoControlsOverlays();

    void unregisterAllFriendlyObstructions();
}
