/*
 * Holds the survey being answered, the current question number and the chosen option, each as
 * observable state. The survey is set to null at the start, so its observers receive null at once.
 * The question and option stay unset, so their observers wait for a first write.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.model.survey.SurveyModel;

public final class SurveyViewModel extends ViewModel {

    public MutableLiveData<Integer> currentQuestion;

    public MutableLiveData<SurveyModel> survey;

    /** The option number last chosen on the current question. */
    public final MutableLiveData<Integer> optionSelection = new MutableLiveData<>();

    public SurveyViewModel() {
        MutableLiveData<SurveyModel> surveyData = new MutableLiveData<>();
        surveyData.setValue(null);
        this.survey = surveyData;
        this.currentQuestion = new MutableLiveData<>();
    }
}
