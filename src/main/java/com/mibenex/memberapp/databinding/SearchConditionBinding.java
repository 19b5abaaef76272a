/*
 * Abstract binding that keeps a result text and a root layout and declares a search condition
 * variable. Subclasses implement the setter. The getter returns the public mSearchCondition field,
 * which is null until assigned.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.common.AchievementSearchCondition;

public abstract class SearchConditionBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TextView resultText;

  public final ConstraintLayout rootLayout;

  public AchievementSearchCondition mSearchCondition;

  public SearchConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView resultText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultText = resultText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implemented by subclasses; getSearchCondition reads mSearchCondition directly.
   */
  public abstract void setSearchCondition(AchievementSearchCondition searchCondition);

    public AchievementSearchCondition getSearchCondition() {
        return mSearchCondition;
    }
}
