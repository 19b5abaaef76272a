/*
 * Gives typed access to five views of an inflated comment layout: two constraint layouts, the
 * CharByCharTextView and two images. The guide passed to the constructor is not kept. Both inflate
 * methods build the binding from its layout resource; the single-argument one uses no parent and
 * does not attach.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.CharByCharTextView;

public abstract class PraiseCommentBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;
    public final androidx.constraintlayout.widget.ConstraintLayout commentLayout;
    public final CharByCharTextView commentText;
    public final android.widget.ImageView praiseIcon;
    public final android.widget.ImageView girlImage;
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleLayout;


    public PraiseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout commentLayout
        , CharByCharTextView commentText
        , android.widget.ImageView praiseIcon
        , android.widget.ImageView girlImage
        , androidx.constraintlayout.widget.Guideline guide
        , androidx.constraintlayout.widget.ConstraintLayout bubbleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLayout = commentLayout;
        this.commentText = commentText;
        this.praiseIcon = praiseIcon;
        this.girlImage = girlImage;
        this.bubbleLayout = bubbleLayout;
    }

    public static PraiseCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.layout_achievement_praise_comment_type3, root, attachToRoot, null);
    }

    public static PraiseCommentBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the root element's layout parameters are not applied, and the caller
        // must add getRoot() to a view group itself.
        return inflate(inflater, null, false);
    }
}
