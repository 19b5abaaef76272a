/*
 * Abstract binding for the fragment_lesson_live_information layout. It keeps a title text and a
 * nested TextLayoutBinding and declares a LessonScheduleViewModel variable. Subclasses implement
 * setViewModel, and getViewModel returns the public mViewModel field, which is null until
 * assigned. The static inflate methods create the layout through data binding with no binding
 * component.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.LessonScheduleViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final AppCompatTextView titleText;

  public final TextLayoutBinding titleBar;

  public LessonScheduleViewModel mViewModel;

  public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView button, AppCompatTextView titleText, TextLayoutBinding titleBar,
      AppCompatTextView subTitleText, Guideline votGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleText and the nested titleBar binding are kept in fields of the same names.
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(LessonScheduleViewModel viewModel);

    public static ViewModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_live_information, root, attachToRoot, null);
    }

    /**
     * Same as inflate(inflater, null, false): no parent, not attached.
     */
    public static ViewModelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public LessonScheduleViewModel getViewModel() {
        return mViewModel;
    }
}
