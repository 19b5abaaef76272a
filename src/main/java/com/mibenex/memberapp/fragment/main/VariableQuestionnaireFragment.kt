/*
 * Runs a survey flow of up to two questionnaires, shown one question per page in a view pager,
 * with back navigation blocked. When the view is created, a coroutine on the main thread loads a
 * dated customer survey. If that request fails, returns nothing or finds no survey active now, it
 * falls back to a verify survey keyed by the feedback view model's feedbackComment. Whichever
 * survey is found goes into the survey view model, whose observer builds the pager adapter and
 * page count. After an answer is posted, a variable survey leads on to the verify lookup, while a
 * verify survey, or the lack of one, navigates to the lesson achievement questionnaire.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.adapter.SurveyQuestionAdapter
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.SurveyAnswer
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.api.response.Questionnaire
import com.mibenex.memberapp.api.response.VerifyQuestionnaire
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.QuestionnaireType
import com.mibenex.memberapp.databinding.TutorialPagerBinding
import com.mibenex.memberapp.model.survey.SurveyModel
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.fragment.lesson.ClickRouter
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.SurveyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class VariableQuestionnaireFragment : BaseMemberFragment() {
    var binding: TutorialPagerBinding? = null
    var currentPage: Int = 0
    val currentPosition get() = currentPage
    var pageCount: Int = 0
    /**
     * Zero-based, so three questions give pageCount 3 and lastPage 2; before any survey loads,
     * lastPage is -1.
     */
    val lastPage: Int get() = pageCount - 1
    /**
     * Built by ViewModelFactory with the activity passed to get, unlike the survey view model,
     * which is given this fragment; its feedbackComment keys the verify survey request.
     */
    private val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }
    private val questionnaireViewModel: SurveyViewModel by lazy {
        ViewModelFactory({ SurveyViewModel() }, SurveyViewModel::class).get(this)
    }

    lateinit var pagerAdapter: SurveyQuestionAdapter
    /**
     * Starts as Variable and switches to Verify only once a verify survey is shown;
     * answerQuestionnaire reads it to decide whether another survey may follow.
     */
    private var questionnaireType: Int = QuestionnaireType.Variable.rawValue

    /**
     * Main dispatcher, so survey values and navigation are set on the UI thread. Only its children
     * are cancelled in onDestroyView, so the scope itself stays usable for a recreated view.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Enabled from construction and does nothing, so while it is active the system back action is
     * swallowed and the user cannot leave mid-survey.
     */
    class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 何もさせない
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with the fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_variable_questionnaire,
            container,
            false
        )
        binding?.let {
            it.setApplication(activity?.application as CurvesApplication)
            it.viewModel = workoutViewModel
            it.setPagerViewModel(questionnaireViewModel)
            it.lifecycleOwner = viewLifecycleOwner
            // Launched only after the view model is bound, because the verify fallback reads
            // feedbackComment through binding.viewModel.
            scope.launch { getQuestionnaire() }
            questionnaireViewModel.survey.observe(
                viewLifecycleOwner
            ) { survey: SurveyModel? ->
                // the view model starts with no survey: nothing to show until one is loaded
                survey ?: return@observe
                // one page a question; the page listener keeps the steps and the arrows in line
                pagerAdapter = SurveyQuestionAdapter(survey, questionnaireViewModel, null, null)
                pageCount = survey.surveyQuestions.size
                it.questionnaireViewPager.adapter = pagerAdapter
                it.questionnaireViewPager.registerOnPageChangeCallback(QuestionnairePageChangeListener(this, it))
            }
            // a chosen answer turns the next arrow on; the arrow pages on, and submits on the last page
            questionnaireViewModel.optionSelection.observe(viewLifecycleOwner, CallbackRouter(it))
            it.leftArrow.setOnClickListener(BindingClickListener(it, this))
            it.rightArrow.setOnClickListener(ClickRouter(this, it))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending requests belong to this view; they are started again when the view is recreated.
        scope.coroutineContext.cancelChildren()
        binding = null
    }

    /**
     * Any exception, null response or absence of a matching survey falls through to
     * getVerifyQuestionnaire, so a failure here never ends the flow by itself.
     */
    private suspend fun getQuestionnaire() {
        val questionnaireData =
            try {
                ApiClient(baseActivity).request(
                    HttpMethod.GET,
                    getString(R.string.request_path_customer_surveys),
                    Questionnaire::class.java
                )
            } catch (e: Throwable) {
                getVerifyQuestionnaire()
                return
            }

        questionnaireData ?: run {
            getVerifyQuestionnaire()
            return
        }

        val formatter =
            DateTimeFormatter.ofPattern(getString(R.string.parts_information_new_start_at_date_format))
        val now = LocalDateTime.now()
        // Picks the first survey that is active and whose start and end, parsed with the pattern
        // from the string resource, strictly bracket the current local time. A survey starting
        // exactly now is not chosen, and a null surveys list gives null and the fallback.
        val targetSurvey = questionnaireData.surveys?.firstOrNull {
            it.active && LocalDateTime.parse(it.startAt, formatter) < now && LocalDateTime.parse(
                it.endAt,
                formatter
            ) > now
        }

        targetSurvey?.let {
            questionnaireViewModel.survey.value = it
            return
        }
        getVerifyQuestionnaire()
    }

    private suspend fun getVerifyQuestionnaire() {
        // Null when there is no feedbackComment or the binding is already cleared; either case
        // skips the request and leaves the flow.
        val totalFeedbackId = binding?.viewModel?.feedbackComment
        if(totalFeedbackId == null) {
            findNavController().navigate(R.id.action_variableQuestionnaireFragment_to_lessonAchievementQuestionnaireFragment)
            return
        }
        val questionnaireData =
            try {
                ApiClient(baseActivity).request(
                    HttpMethod.GET,
                    getString(R.string.request_path_customer_verify_surveys,totalFeedbackId),
                    VerifyQuestionnaire::class.java
                )
            } catch (e: Throwable) {
                // A failed request is treated the same as having no verify survey.
                null
            }
        val survey = questionnaireData?.survey

        // 表示できるアンケートがない場合は終了
        if (survey == null) {
            findNavController().navigate(R.id.action_variableQuestionnaireFragment_to_lessonAchievementQuestionnaireFragment)
        } else {
            // Set before the survey is published, so that answering it ends the flow instead of
            // searching for another verify survey.
            questionnaireType = QuestionnaireType.Verify.rawValue
            questionnaireViewModel.survey.value = survey
        }
    }

    /**
     * Serializes the answer with Gson and posts it to the same path the survey list is read from.
     * Errors are only logged, so the next step runs whether or not the post succeeded.
     */
    suspend fun answerQuestionnaire(answer: SurveyAnswer) {
        try {
            val responseData: EmptyData? = ApiClient(
                baseActivity
            ).request(
                HttpMethod.POST,
                getString(R.string.request_path_customer_surveys),
                EmptyData::class.java,
                Gson().toJson(answer, SurveyAnswer::class.java)
            )
            responseData?.let {
                Log.d("VariableQuestionnaireFragment", "surbeys answer success")
            }
        } catch (e: Throwable) {
            Log.e("VariableQuestionnaireFragment", e.toString())
        }
        if(questionnaireType == QuestionnaireType.Variable.rawValue) {
            getVerifyQuestionnaire()
        } else {
            findNavController().navigate(R.id.action_variableQuestionnaireFragment_to_lessonAchievementQuestionnaireFragment)
        }
    }

    /**
     * Uses primary when selected and paleGray otherwise; requireContext throws if the fragment is
     * not attached.
     */
    fun setSelectedColor(view: View, selected: Boolean) {
        view.setBackgroundColor(if (selected) requireContext().getColor(R.color.primary) else requireContext().getColor(R.color.paleGray))
    }

    /**
     * Swaps between the step and step_yet icons according to selected.
     */
    fun setStepImage(view: ImageView, selected: Boolean) {
        view.setImageResource(if (selected) R.drawable.walk_through_icon_step else R.drawable.walk_through_icon_step_yet)
    }

}
