/*
 * Declares the binding for the praise-comment screen: it holds three comment views of different
 * types and button bindings, inflates the fragment_achievement_praise_comment layout through the
 * data binding library, and stores one comment model object. The inflate overload that takes only
 * an inflater creates a view tree with no parent; the other overload lets callers attach it to
 * one.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.AchievementPraiseCommentType1View;
import com.mibenex.memberapp.view.AchievementPraiseCommentType2View;
import com.mibenex.memberapp.view.AchievementPraiseCommentType3View;

public abstract class AchievementPraiseCommentBinding extends ViewDataBinding {

    public static final int defaultValue = 0;
    public final AchievementPraiseCommentType1View commentLayoutType1;
    public final AchievementPraiseCommentType2View commentLayoutType2;
    public final AchievementPraiseCommentType3View commentLayout;
    public final TextLayoutBinding redButton;
    public final TextLayoutBinding nextButton;

    public AchievementPraiseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AchievementPraiseCommentType1View commentType1View
        , AchievementPraiseCommentType2View commentType2View
        , AchievementPraiseCommentType3View commentType3View
        , TextLayoutBinding redButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLayoutType1 = commentType1View;
        this.commentLayoutType2 = commentType2View;
        this.commentLayout = commentType3View;
        this.redButton = redButton;
        // nextButton receives the same redButton argument, so both fields refer to one
        // TextLayoutBinding object.
        this.nextButton = redButton;
    }

    public static AchievementPraiseCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the declared return type, so the inflated layout must
        // produce an AchievementPraiseCommentBinding or the cast fails at runtime.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_achievement_praise_comment, root, attachToRoot, null);
    }

    public static AchievementPraiseCommentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    protected com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement mComment;
    /**
     * Only stores the comment; no dirty bit is set and no rebind is requested here.
     */
    public void setComment(com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement comment) { mComment = comment; }
    public com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement getComment() { return mComment; }
}
