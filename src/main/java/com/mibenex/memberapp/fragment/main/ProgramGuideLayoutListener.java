/*
 * One-shot global-layout callback for the program guide screen: on the next layout pass it shows
 * or hides the subtitle and title texts based on the fragment's dates and the view model's
 * next-month flag.
 */
package com.mibenex.memberapp.fragment.main;

import android.view.ViewTreeObserver;

import com.mibenex.memberapp.databinding.ProgramGuideFragmentBinding;
import com.mibenex.memberapp.viewmodel.FragmentProgramGuideViewModel;

public final class ProgramGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProgramGuideFragmentBinding binding;
    public final ProgramGuideFragment fragment;
    public final FragmentProgramGuideViewModel model;

    public ProgramGuideLayoutListener(ProgramGuideFragmentBinding programGuideFragmentBinding, ProgramGuideFragment programGuideFragment, FragmentProgramGuideViewModel fragmentProgramGuideViewModel) {
        this.binding = programGuideFragmentBinding;
        this.fragment = programGuideFragment;
        this.model = fragmentProgramGuideViewModel;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters itself first so it runs once per registration instead of on every later
        // layout pass.
        this.binding.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.fragment.getSelectedDate().isAfter(this.fragment.getInitialDate())) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the text but keeps its space;
            // the subtitle shows only when the selected date is strictly after the initial one.
            this.binding.subtitleText.setVisibility(0);
        } else {
            this.binding.subtitleText.setVisibility(4);
        }
        if (this.model.getHasNextMonthLessons()) {
            this.binding.titleText.setVisibility(0);
        } else {
            this.binding.titleText.setVisibility(4);
        }
    }
}
