/*
 * Runs the database's two DAOs against one shared database instance under Robolectric. Each test
 * inserts rows, inserts again over a customer id that already exists, and reads back per customer.
 * This shows whether the second insert replaces the stored row or keeps it.
 */
package com.mibenex.memberapp.model.database

import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.model.database.entity.AchievementCountEntity
import com.mibenex.memberapp.model.database.entity.StampedDataEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurvesAppDatabaseTest {

    private val database = CurvesAppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Test
    fun stampedDataIsWrittenReplacedAndReadByCustomer() {
        val dao = database.stampedDataDao
        dao.insert(StampedDataEntity(7, 1000L, false), StampedDataEntity(8, 2000L, true))
        // A second insert for customer 7 replaces the whole row, so stampedAt goes from 1000 to
        // 3000 and showsStamp from false to true, while customer 8 is untouched.
        dao.insert(StampedDataEntity(7, 3000L, true))

        val row = dao.findByCustomerId(7)
        assertEquals(3000L, row.stampedAt)
        assertTrue(row.showsStamp)
        assertEquals(2000L, dao.findByCustomerId(8).stampedAt)
        // An id that was never inserted reads back as null rather than throwing.
        assertNull(dao.findByCustomerId(9))
    }

    @Test
    fun achievementCountKeepsExistingRowAndIncrementsOnlyThatCustomer() {
        val dao = database.achievementCountDao
        dao.insert(AchievementCountEntity(1, 4), AchievementCountEntity(2, 0))
        // Here an insert over an existing id is ignored, so customer 1 keeps 4 rather than
        // dropping to 0, and the increment below turns that 4 into 5.
        dao.insert(AchievementCountEntity(1, 0))
        dao.incrementCount(1)

        assertEquals(5, dao.findByCustomerId(1).viewCount)
        // The increment is keyed by customer, so customer 2 stays at 0.
        assertEquals(0, dao.findByCustomerId(2).viewCount)
    }
}
