/*
 * Keeps the five-page questionnaire's indicators and buttons in step with the ViewPager2 page.
 * Each page change records the position on the fragment and its pager adapter, then updates the
 * step images and connecting lines. It shows or hides the back arrow, picks the next or send
 * image, and enables the forward button only when the page's answer is set.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.mibenex.memberapp.databinding.TutorialPagerBinding
import com.mibenex.memberapp.store.R

class QuestionnairePageChangeListener (val fragment: VariableQuestionnaireFragment, val binding: TutorialPagerBinding)
    :ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {

        // currentPage and the adapter's selectedIndex are both set to the new position before any
        // views change.
        fragment.currentPage = position

        fragment.pagerAdapter.selectedIndex = position

        fragment.binding?.also {
            when (position) {
                0 -> {
                    fragment.setStepImage(it.questionnairePage02, false)
                    fragment.setSelectedColor(it.questionnairePageLine01, false)
                }

                1 -> {
                    fragment.setStepImage(it.questionnairePage02, true)
                    fragment.setStepImage(it.questionnairePage03, false)
                    fragment.setSelectedColor(it.questionnairePageLine01, true)
                    fragment.setSelectedColor(it.questionnairePageLine02, false)
                }

                2 -> {
                    fragment.setStepImage(it.questionnairePage03, true)
                    fragment.setStepImage(it.questionnairePage04, false)
                    fragment.setSelectedColor(it.questionnairePageLine02, true)
                    fragment.setSelectedColor(it.questionnairePageLine03, false)
                }

                3 -> {
                    fragment.setStepImage(it.questionnairePage04, true)
                    fragment.setStepImage(it.questionnairePage05, false)
                    fragment.setSelectedColor(it.questionnairePageLine03, true)
                    fragment.setSelectedColor(it.questionnairePageLine04, false)
                }

                4 -> {
                    fragment.setStepImage(it.questionnairePage05, true)
                    fragment.setSelectedColor(it.questionnairePageLine04, true)
                }

            }
        }


        //ページ下部のボタン表示切り替え
        if (position == 0) {
            binding.rightArrow.setImageResource(R.drawable.button_next)
            binding.leftArrow.visibility = View.INVISIBLE
        }else{
            // The send image appears only on fragment.lastPage; position 0 always shows the next
            // image and hides the back arrow, even if lastPage is 0.
            if (position == fragment.lastPage) {
                binding.rightArrow.setImageResource(R.drawable.button_send_questionnaire)
            }else{
                binding.rightArrow.setImageResource(R.drawable.button_next)
            }
            binding.leftArrow.visibility = View.VISIBLE
        }

        ///回答されていないところがあればボタンを無効に
        binding.rightArrow.setEnabled(!when(position){
            // The forward button is enabled only when the current page's answer is non-null. Any
            // position outside 0 to 4 maps to true, so the button is disabled there.
            0 -> {fragment.pagerAdapter.surveyAnswer.answer1 == null}
            1 -> {fragment.pagerAdapter.surveyAnswer.answer2 == null}
            2 -> {fragment.pagerAdapter.surveyAnswer.answer3 == null}
            3 -> {fragment.pagerAdapter.surveyAnswer.answer4 == null}
            4 -> {fragment.pagerAdapter.surveyAnswer.answer5 == null}
            else -> true
        })
    }
}
