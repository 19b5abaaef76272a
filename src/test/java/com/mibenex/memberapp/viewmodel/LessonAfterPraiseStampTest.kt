/*
 * Checks how the praise screen's view model treats a stored stamp. A stamp from another day is
 * moved to today and hidden. A second load on the same day leaves the row as it is and reports
 * false. The view model loads asynchronously and reports through isLoading. So a helper resets
 * that flag to null, starts the load, and polls until the flag is set and the stored row meets a
 * given condition.
 */
package com.mibenex.memberapp.viewmodel

import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.StampedDataEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LessonAfterPraiseStampTest {

    private val dao = CurvesAppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).stampedDataDao
    /**
     * Stamps are compared as epoch days, so today - 3 is the day three days before.
     */
    private val today = LocalDate.now().toEpochDay()

    private fun loadingAfter(viewModel: FragmentLessonAfterPraiseViewModel, customerId: Int, wanted: (StampedDataEntity?) -> Boolean): Boolean? {
        // Null means not finished yet; without this reset, a value left from the previous call
        // would end the wait at once.
        viewModel.isLoading.value = null
        viewModel.getStampedData(customerId)
        // At most 500 rounds of 10 ms, about five seconds, before the helper throws.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            // Both conditions are needed, because the flag may be set before the database write is
            // visible.
            if (viewModel.isLoading.value != null && wanted(dao.findByCustomerId(customerId))) return viewModel.isLoading.value
            Thread.sleep(10)
        }
        throw AssertionError("getStampedData($customerId) did not finish")
    }

    @Test
    fun stampOfAnotherDayMovesToTodaySameDayIsLeft() {
        // An empty anonymous activity is enough as the view model's host.
        val viewModel = FragmentLessonAfterPraiseViewModel(object : BaseActivity() {})
        dao.insert(StampedDataEntity(1, today - 3, true))

        // With a stamp three days old, the load reports true and moves stampedAt to today.
        assertEquals(true, loadingAfter(viewModel, 1) { it?.stampedAt == today })
        // Moving the stamp also clears showsStamp.
        assertFalse(dao.findByCustomerId(1).showsStamp)

        // The stamp is now dated today, so the load reports false; the condition accepts any row
        // because nothing changes.
        assertEquals(false, loadingAfter(viewModel, 1) { true })
    }
}
