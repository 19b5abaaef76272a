/*
 * Abstract binding for the monthly goal count layout. It holds ten text item bindings, two nested
 * label bindings, a title bar, several constraint-layout containers and a comment text view. Every
 * field is final and set once in the constructor, and two pairs of fields point at the same nested
 * binding under different names. Instances come from inflate, which lets the data-binding runtime
 * pick the concrete subclass, and no variables are declared here.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MonthlyGoalBaseBinding extends ViewDataBinding {

    public MonthlyGoalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mibenex.memberapp.databinding.TextItemBinding itemOne,
        com.mibenex.memberapp.databinding.TextItemBinding itemTwo,
        com.mibenex.memberapp.databinding.TextItemBinding itemThree,
        com.mibenex.memberapp.databinding.TextItemBinding itemFour,
        com.mibenex.memberapp.databinding.TextItemBinding itemFive,
        com.mibenex.memberapp.databinding.TextItemBinding itemSix,
        com.mibenex.memberapp.databinding.TextItemBinding itemSeven,
        com.mibenex.memberapp.databinding.TextItemBinding itemEight,
        com.mibenex.memberapp.databinding.TextItemBinding itemNine,
        com.mibenex.memberapp.databinding.TextItemBinding itemTen,
        com.mibenex.memberapp.databinding.StringLabelBinding bubbleBinding,
        com.mibenex.memberapp.databinding.SingleTextBinding girlBinding,
        androidx.constraintlayout.widget.ConstraintLayout bubbleLayout,
        androidx.constraintlayout.widget.ConstraintLayout bubbleGuideLayout,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        androidx.constraintlayout.widget.ConstraintLayout footerLayout,
        androidx.constraintlayout.widget.ConstraintLayout headerLayout,
        androidx.appcompat.widget.AppCompatTextView commentText,
        android.widget.TextView title,
        android.widget.TextView nextMonthGoal,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.mibenex.memberapp.databinding.ImageTextBinding titleBar) {
        // The ten item arguments are stored in order from itemOne to itemTen, each a separate
        // nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.itemTen = itemTen;
        this.bubbleBinding = bubbleBinding;
        // buttonBackKey is the same object as bubbleBinding, not a copy, so changes made through
        // either name affect the same views.
        this.buttonBackKey = bubbleBinding;
        this.girlBinding = girlBinding;
        // Likewise, buttonTenKeyEnter and girlBinding share one SingleTextBinding instance.
        this.buttonTenKeyEnter = girlBinding;
        this.bubbleLayout = bubbleLayout;
        this.bubbleGuideLayout = bubbleGuideLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.commentText = commentText;
        this.titleBar = titleBar;
    }

    /**
     * Ten item slots of one binding type. There is no array, so code working on them must address
     * each field by name.
     */
    public final com.mibenex.memberapp.databinding.TextItemBinding itemOne;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemTwo;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemThree;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemFour;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemFive;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemSix;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemSeven;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemEight;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemNine;
    public final com.mibenex.memberapp.databinding.TextItemBinding itemTen;
    public final com.mibenex.memberapp.databinding.StringLabelBinding bubbleBinding;
    /**
     * Second name for bubbleBinding, assigned the same object in the constructor.
     */
    public final com.mibenex.memberapp.databinding.StringLabelBinding buttonBackKey;
    public final com.mibenex.memberapp.databinding.SingleTextBinding girlBinding;
    /**
     * Second name for girlBinding, assigned the same object in the constructor.
     */
    public final com.mibenex.memberapp.databinding.SingleTextBinding buttonTenKeyEnter;
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleGuideLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatTextView commentText;
    public final com.mibenex.memberapp.databinding.ImageTextBinding titleBar;
    public static final int sLayoutVersion = 0;

    /**
     * Inflates fragment_monthly_goal_count with no DataBindingComponent. attachToRoot adds the
     * view to root when true, and root, if given, supplies the layout parameters.
     */
    public static MonthlyGoalBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_monthly_goal_count, root, attachToRoot, null);
    }

    /**
     * Null parent and false, so the caller receives a detached view and must attach it.
     */
    public static MonthlyGoalBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
