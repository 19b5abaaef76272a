package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenex.memberapp.viewmodel.FragmentProgramGuideViewModel;

/**
 * Abstract base for the program guide fragment: a run of text views, a list and a footer.
 */
public abstract class ProgramGuideFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView nextMonthButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView backMonthButton;
    public final AppCompatTextView commonButtonBack;
    public final AppCompatTextView dayTwoText;
    public final AppCompatTextView currentMonthMarker;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView priceText;
    public final TextView noteText;
    public final TextView hintText;
    public final TextView lessonText;
    public final TextView levelText;
    public final TextView durationText;
    public final RecyclerView listView;
    public final TextView textYearMonth;
    /**
     * Public and mutable, and the constructor never sets it. It holds whatever was assigned last,
     * or null before any assignment.
     */
    public FragmentProgramGuideViewModel mViewModel;
    /**
     * The dayText argument is accepted but not stored, so only the two day text views are
     * reachable as fields.
     */
    public ProgramGuideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView dayOneText
        , AppCompatTextView dayTwoText
        , TextView nameText
        , TextView timeText
        , TextView priceText
        , TextView noteText
        , TextView hintText
        , TextView lessonText
        , TextView levelText
        , LinearLayout dayText
        , TextView durationText
        , RecyclerView listView
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nextMonthButton = titleText;
        this.subtitleText = subtitleText;
        this.backMonthButton = subtitleText;
        this.commonButtonBack = dayOneText;
        this.dayTwoText = dayTwoText;
        this.currentMonthMarker = dayTwoText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.lessonText = lessonText;
        this.levelText = levelText;
        this.durationText = durationText;
        this.listView = listView;
        this.textYearMonth = footerText;
    }
    public abstract void setViewModel(FragmentProgramGuideViewModel viewModel);
    public static final int defaultIndex = 0;

    public static ProgramGuideFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_program_guide, root, attachToRoot, null);
    }

    public static ProgramGuideFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public FragmentProgramGuideViewModel getViewModel() {
        return mViewModel;
    }
}
