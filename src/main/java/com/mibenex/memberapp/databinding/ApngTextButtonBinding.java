/*
 * Holds the views of a back/next button layout and two nullable Boolean flags whose setters a
 * generated subclass supplies. The constructor receives three views and fans them out, so several
 * public fields share one view. setNextEnabled records its flag and toggles the icon view's
 * enabled state directly, with no rebind involved.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.ApngImageView;

public abstract class ApngTextButtonBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView commonButtonBack;
    public final ApngImageView apngIcon;
    public final ApngImageView buttonMenu;
    public final ApngImageView nextImage;
    public final ApngImageView commonButtonNext;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView buttonBackNext;

    public Boolean visibleValue;

    public Boolean enabledValue;

    public abstract void setFirstFlag(Boolean firstFlag);

    public abstract void setSecondFlag(Boolean secondFlag);

    /**
     * titleText, commonButtonBack and buttonBackNext all point at the title view, and the four
     * image fields all point at apngImageView, so a change made through any one of them shows
     * through the others.
     */
    public ApngTextButtonBinding(Object obj, View view, int localFieldCount, AppCompatTextView title, ApngImageView apngImageView, AppCompatTextView subtitle) {
        super(obj, view, localFieldCount);
        this.titleText = title;
        this.commonButtonBack = title;
        this.buttonBackNext = title;
        this.apngIcon = apngImageView;
        this.buttonMenu = apngImageView;
        this.nextImage = apngImageView;
        this.commonButtonNext = apngImageView;
        this.subtitleText = subtitle;
    }

    protected Boolean mNextEnabled;
    /**
     * Only Boolean.TRUE enables the icon; null or FALSE disables it, while the raw value, null
     * included, is kept for getNextEnabled.
     */
    public void setNextEnabled(Boolean nextEnabled) { mNextEnabled = nextEnabled; apngIcon.setEnabled(Boolean.TRUE.equals(nextEnabled)); }
    public Boolean getNextEnabled() { return mNextEnabled; }
}
