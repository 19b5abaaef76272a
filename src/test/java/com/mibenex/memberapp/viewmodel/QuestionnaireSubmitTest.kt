package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.common.ButtonSelectStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionnaireSubmitTest {

    @Test
    fun submitIsEnabledWhileAnyAnswerIsOn() {
        val viewModel = QuestionnaireViewModel(object : BaseActivity() {})
        viewModel.seventhButtonStatus.value = ButtonSelectStatus.On
        viewModel.updateSubmitEnabled()
        assertEquals(true, viewModel.submitEnabled.value)

        viewModel.seventhButtonStatus.value = ButtonSelectStatus.Off
        viewModel.updateSubmitEnabled()
        assertEquals(false, viewModel.submitEnabled.value)
    }
}
