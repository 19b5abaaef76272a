/*
 * Holds typed references to the views of the fragment_visit_list layout: header and content
 * layouts, two icons, a run of labels, a note text and a RecyclerView. The constructor fixes them
 * once as final fields, and the static inflate methods create the binding. The class declares no
 * bindable variables of its own.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLessonDetailBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final AppCompatTextView labelFirst;
    public final AppCompatTextView commonButtonBack;
    public final AppCompatTextView labelSecond;
    public final AppCompatTextView labelThird;
    public final AppCompatTextView labelFourth;
    public final AppCompatTextView labelFifth;
    public final AppCompatTextView labelSixth;
    public final AppCompatTextView labelSeventh;
    public final AppCompatTextView labelEighth;
    public final AppCompatTextView labelNinth;
    public final AppCompatTextView labelTenth;
    public final AppCompatTextView labelEleventh;
    public final TextView noteText;
    public final TextView textYear;
    public final RecyclerView itemList;
    public FragmentLessonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , ConstraintLayout gapClassLayout
        , ConstraintLayout gapClassColor
        , TextView gapClassOne
        , TextView gapClassTwo
        , TextView gapPriceOne
        , TextView gapPriceTwo
        , TextView gapHourOne
        , TextView gapHourTwo
        , TextView gapNoteText
        , ConstraintLayout hourLayout
        , LinearLayout hourColorFirst
        , ConstraintLayout hourColorSecond
        , ImageView iconFirst
        , ImageView iconSecond
        , AppCompatTextView labelFirst
        , AppCompatTextView labelSecond
        , AppCompatTextView labelThird
        , AppCompatTextView labelFourth
        , AppCompatTextView labelFifth
        , AppCompatTextView labelSixth
        , AppCompatTextView labelSeventh
        , AppCompatTextView labelEighth
        , AppCompatTextView labelNinth
        , AppCompatTextView labelTenth
        , AppCompatTextView labelEleventh
        , TextView noteText
        , RecyclerView itemList
        , ConstraintLayout footerMessage
        , ConstraintLayout footerButton
        , AppCompatTextView previousMonthLabel
    ) {
        // Fields take their views by position, not always by matching name. headerLayout gets
        // gapClassLayout, contentLayout gets hourLayout, labelFirst gets previousMonthLabel, and
        // commonButtonBack gets the labelFirst parameter. noteText and textYear both point at the
        // same TextView, so a change made through either one shows on that single view.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = gapClassLayout;
        this.contentLayout = hourLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.labelFirst = previousMonthLabel;
        this.commonButtonBack = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.labelNinth = labelNinth;
        this.labelTenth = labelTenth;
        this.labelEleventh = labelEleventh;
        this.noteText = noteText;
        this.textYear = noteText;
        this.itemList = itemList;
    }
    public static final int defaultIndex = 0;
    

    public static FragmentLessonDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_visit_list with no DataBindingComponent and returns its binding as
        // this type; attachToRoot controls whether the view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_visit_list, root, attachToRoot, null);
    }

    public static FragmentLessonDetailBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent, so the returned root view is detached, and its layout params are not
        // resolved against a parent until the caller adds it.
        return inflate(inflater, null, false);
    }
}
