/*
 * An abstract binding over a large layout. Its constructor takes 36 views and keeps twelve of them
 * in public final fields. Parameter position decides which view lands in which field, and the
 * field names mostly differ from the parameter names, so a field holds whatever view was passed in
 * its matching position. inflate creates the concrete subclass through
 * ViewDataBinding.inflateInternal for the layout resource, and that subclass supplies the views.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class ProfileBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant; it holds 0.
     */
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout confirmLayout
        , android.widget.ImageView imageView
        , com.mibenex.memberapp.view.OutlineTextView calorieText
        , com.mibenex.memberapp.view.CharByCharTextView charByCharOne
        , androidx.appcompat.widget.AppCompatTextView charByCharTwo
        , androidx.constraintlayout.widget.ConstraintLayout charLayout
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout facebookLayout
        , androidx.appcompat.widget.AppCompatTextView facebookText
        , androidx.appcompat.widget.AppCompatTextView footerSubTitle
        , androidx.appcompat.widget.AppCompatTextView footerLabel
        , androidx.constraintlayout.widget.ConstraintLayout goalLayout
        , androidx.constraintlayout.widget.ConstraintLayout recordLayout
        , androidx.appcompat.widget.AppCompatTextView goalSubTitle
        , androidx.appcompat.widget.AppCompatTextView goalText
        , androidx.appcompat.widget.AppCompatTextView gridOne
        , android.widget.ImageView gridImage
        , androidx.constraintlayout.widget.ConstraintLayout middleLayout
        , androidx.appcompat.widget.AppCompatTextView headerSubTitle
        , androidx.appcompat.widget.AppCompatTextView headerText
        , androidx.appcompat.widget.AppCompatTextView gridTwo
        , androidx.constraintlayout.widget.ConstraintLayout recordedVideoLayout
        , androidx.appcompat.widget.AppCompatTextView recordSubTitle
        , androidx.appcompat.widget.AppCompatTextView recordText
        , androidx.constraintlayout.widget.ConstraintLayout shareLayout
        , androidx.appcompat.widget.AppCompatTextView recordedVideoSubTitle
        , androidx.appcompat.widget.AppCompatTextView recordedVideoText
        , androidx.appcompat.widget.AppCompatTextView shareOne
        , androidx.constraintlayout.widget.ConstraintLayout linkLayout
        , androidx.appcompat.widget.AppCompatTextView shareTwo
        , androidx.appcompat.widget.AppCompatTextView gridFour
        , androidx.appcompat.widget.AppCompatTextView shareFacebook
        , androidx.appcompat.widget.AppCompatTextView noteText
        , android.widget.ImageView surfaceImage
        , androidx.constraintlayout.widget.Guideline topGuideline
        , androidx.constraintlayout.widget.ConstraintLayout topLayout) {
        // The base class records the binding component, the root and the local field count before
        // any field below is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled by position. calorieText becomes outlineText, charByCharOne becomes
        // charText and charByCharTwo becomes titleText. footerLabel becomes subtitleText, gridOne
        // becomes captionText, gridImage becomes iconImage and gridTwo becomes labelText. shareOne
        // becomes valueText, shareFacebook becomes footerText, surfaceImage becomes badgeImage and
        // topLayout becomes rootLayout.
        this.imageView = imageView;
        this.outlineText = calorieText;
        this.charText = charByCharOne;
        this.titleText = charByCharTwo;
        this.subtitleText = footerLabel;
        this.captionText = gridOne;
        this.iconImage = gridImage;
        this.labelText = gridTwo;
        this.valueText = shareOne;
        this.footerText = shareFacebook;
        this.badgeImage = surfaceImage;
        // The other 24 parameters, among them topGuideline, divider and the facebook, goal and
        // record layouts, are accepted and not stored. They can only be reached through the root
        // view's hierarchy.
        this.rootLayout = topLayout;
    }

    // views
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView badgeImage;
    public final com.mibenex.memberapp.view.OutlineTextView outlineText;
    public final com.mibenex.memberapp.view.CharByCharTextView charText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    public final android.widget.ImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * When attachToRoot is false, the parent supplies only layout parameters and the caller
     * attaches the returned root.
     */
    public static ProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.layout_achievement_praise_comment_type1, root, attachToRoot, null);
    }

    public static ProfileBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }
}
