/*
 * Lists the signed-in customer's own result-board posts together with their questionnaire answers.
 * onCreateView builds the list, asks the view model to load data, and rebuilds the adapter's items
 * whenever resultBoards emits a non-null value, merging in whatever questionnaire answers the view
 * model holds at that moment. Tapping a row clears resultBoards and navigates to the submit
 * screen, passing the row's value as navigation arguments.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.common.AchievementOwnListType
import com.mibenex.memberapp.model.achievement.AchievementOwnListItem
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.adapter.AchievementOwnRecyclerAdapter
import com.mibenex.memberapp.databinding.RecyclerListBinding2
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentAchievementOwnViewModel

/**
 * 自分
 */
class AchievementTabOwnFragment : BaseMemberFragment() {
    lateinit var adapter: AchievementOwnRecyclerAdapter
    /**
     * Resolved lazily on first read, so that first read must happen while the fragment is
     * attached; when customerDataModel is null the title receives a null name.
     */
    val ownCustomer by lazy { (activity?.application as CurvesApplication).customerDataModel }
    private val ownViewModel by lazy {
        ViewModelFactory(
            { FragmentAchievementOwnViewModel(baseActivity) },
            FragmentAchievementOwnViewModel::class
        ).getOrCreate(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val recyclerListBinding = RecyclerListBinding2.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.message.text = getString(R.string.parts_achievement_own_list_title, ownCustomer?.name)
            adapter = AchievementOwnRecyclerAdapter({
                // セルクリック
                ownViewModel.resultBoards.setValue(null)
                this.findNavController().navigate(
                    R.id.action_achievementPostsFragment_to_achievementOwnSubmitFragment,
                    it
                )
            })
            it.list.adapter = adapter
            it.list.layoutManager = LinearLayoutManager(requireContext())
            it.progress.visibility = View.VISIBLE
            ownViewModel.getWorkoutQuestionnaireList()

            ownViewModel.resultBoards.observe(viewLifecycleOwner) { boards ->
                // 自分の投稿とアンケート回答を作成日時順に一覧にする
                if (boards == null) return@observe
                it.progress.visibility = View.GONE
                // Answers are read once per boards emission, so if the questionnaire has not
                // loaded yet the list shows boards only until boards emit again; each answer uses
                // its createdAt for both timestamps.
                val answers = ownViewModel.questionnaire.value?.customerQuestionnaireAnswers ?: emptyList()
                adapter.items = (boards.customerResultBoards.map { board ->
                    AchievementOwnListItem(board.createdAt, board.updatedAt, AchievementOwnListType.Board, board)
                } + answers.map { answer ->
                    AchievementOwnListItem(answer.createdAt, answer.createdAt, AchievementOwnListType.Questionnaire, null, answer)
                }).sortedWith(AchievementOwnCreatedAtComparator<AchievementOwnListItem>())
                adapter.notifyDataSetChanged()
            }
        }
        return recyclerListBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
