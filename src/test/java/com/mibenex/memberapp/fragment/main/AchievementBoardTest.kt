/*
 * Robolectric tests of the achievement board, built on the steps inherited from MyPageSteps
 * (server, list, board, shown, host, waitAt, member, customer). Each test first edits server.state
 * while holding its lock. It then opens the board and clicks through fragments in the board's nav
 * host, polling with waitFor until a list count, a destination or a server row matches. New posts
 * are copies of the first "result_boards" row with a few fields changed, so the counts follow from
 * what each test adds. Posting always runs in the same order: submitScreen, writeComment, the logo
 * button, and then the confirm and permission dialogs.
 */
package com.mibenex.memberapp.fragment.main

import com.mibenex.memberapp.waitFor
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.mibenex.memberapp.activity.AchievementActivity
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Jobs 26-28: the achievement board, opened from my page. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AchievementBoardTest : MyPageSteps() {

    @Test
    fun job26EveryonesPostsFilteredAndLiked() {
        // The seed list is changed while holding server.state's monitor, the same lock every other
        // edit of the server state in these tests takes.
        synchronized(server.state) {
            // LinkedHashMap copies row 0, so the seed row keeps its own values. This copy keeps
            // row 0's age and differs in result type (3) and message.
            list("result_boards") += LinkedHashMap(list("result_boards")[0]).apply { this["id"] = 202; this["result_type"] = 3; this["message"] = "Stairs are easy now" }
            // This copy differs from the seed only in around_age. The age filter drops it, while
            // the result filter alone would keep it.
            list("result_boards") += LinkedHashMap(list("result_boards")[0]).apply { this["id"] = 203; this["around_age"] = 50 }
        }
        val board = board()
        val posts = shown(board, R.id.achievement_nav_host_fragment) as AchievementPostsFragment
        val everyone = posts.childFragmentManager.fragments.filterIsInstance<AchievementTabEveryoneFragment>().single()
        val rows = everyone.viewBinding.listView
        // Three rows: the seed post plus the two copies.
        waitFor { rows.adapter?.itemCount == 3 }

        /** The filter the icon opens, its dialog's [row]th choice. */
        fun filter(icon: View, row: Int) {
            // The search dialog is looked up by tag in the everyone tab's parent manager, not the
            // nav host's. Waiting for isShowing makes sure its views exist before findViewById
            // runs.
            icon.performClick()
            waitFor { (everyone.parentFragmentManager.findFragmentByTag("AchievementSearchDialogFragment") as? DialogFragment)?.dialog?.isShowing == true }
            val dialog = everyone.parentFragmentManager.findFragmentByTag("AchievementSearchDialogFragment") as AchievementSearchDialogFragment
            (dialog.dialog!!.findViewById<android.view.ViewGroup>(R.id.search_item_area)).getChildAt(row).performClick()
        }
        // the age filter's third row is the 60s: 201 and 202 (around 60), not 203 (around 50)
        filter(everyone.viewBinding.ageSearchButton, 2)
        // Worked: 201, 202 and 203 minus 203 (around 50) leaves 2.
        waitFor { rows.adapter?.itemCount == 2 }
        // the result filter's first row is result type 1
        filter(everyone.viewBinding.rightIcon, 0)
        // Worked: of 201 and 202, only 201 has result type 1, because 202 was set to 3. That
        // leaves 1.
        waitFor { rows.adapter?.itemCount == 1 }

        // the heart likes the post on the server
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        // The holder only exists once the list has laid out position 0, which the wait above
        // ensures.
        val row = rows.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder
        row.itemView.findViewById<android.view.View>(R.id.user_heart_icon).performClick()
        // The first server row is the seed post. The next assertion checks that the liked row and
        // the row whose count changed are the same post, 201.
        waitFor { list("result_boards")[0]["customer_like_count"] == 4 }
        assertEquals(201, list("result_boards")[0]["id"])
    }

    /**
     * The shown fragment is looked up again on every call, because navigation replaces it.
     */
    private fun posts(board: AchievementActivity) = shown(board, R.id.achievement_nav_host_fragment) as AchievementPostsFragment

    /**
     * The reified T lets the safe cast inside waitFor check the dialog's type. These dialogs live
     * in the nav host's child manager, unlike the search dialog in job 26.
     */
    private inline fun <reified T : DialogFragment> dialog(board: AchievementActivity, tag: String): T {
        val fm = host(board, R.id.achievement_nav_host_fragment).childFragmentManager
        waitFor { (fm.findFragmentByTag(tag) as? T)?.dialog?.isShowing == true }
        return fm.findFragmentByTag(tag) as T
    }

    @Test
    fun job27OwnPostsAndQuestionnaireAnswers() {
        synchronized(server.state) {
            // Customer 1001 is the signed-in member, the same id job 28 uses to find its own post.
            list("result_boards") += LinkedHashMap(list("result_boards")[0]).apply { this["id"] = 203; this["customer_id"] = 1001; this["message"] = "Mine" }
            @Suppress("UNCHECKED_CAST")
            (member().getOrPut("workout_questionnaire_answers") { ArrayList<Any?>() } as MutableList<Any?>) +=
                linkedMapOf("workout_questionnaire_type" to 1, "created_at" to "2026-11-30T10:00:00+09:00", "answered_at" to "2026-11-30T10:00:00+09:00")
        }
        val board = board()
        // Tab index 1 is the own-posts tab, as the wait for AchievementTabOwnFragment below shows.
        posts(board).view!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.achievement_tab).getTabAt(1)!!.select()
        // singleOrNull returns null until the tab switch has created the fragment. single() on the
        // next line then fails only if two instances exist.
        waitFor { posts(board).childFragmentManager.fragments.filterIsInstance<AchievementTabOwnFragment>().singleOrNull()?.view != null }
        val own = posts(board).childFragmentManager.fragments.filterIsInstance<AchievementTabOwnFragment>().single()
        waitFor { own.adapter.itemCount == 2 }
    }

    /** A general member (not one on orientation) opens the submit screen from the post button, chooses a result type and an icon. */
    private fun submitScreen(): Pair<AchievementActivity, AchievementOwnSubmitFragment> {
        // Customer type 0 is the general member. Without this, the post button shows the
        // orientation dialog, as job28MemberOnOrientationIsToldPostingWaits shows.
        synchronized(server.state) { customer()["customer_type"] = 0 }
        val board = board()
        posts(board).view!!.findViewById<View>(R.id.button_achievement_post).performClick()
        waitAt(board, R.id.achievementOwnSubmitFragment, R.id.achievement_nav_host_fragment)
        val submit = shown(board, R.id.achievement_nav_host_fragment) as AchievementOwnSubmitFragment
        // Choices are clicked only after the input field is filled, that is, once the screen's
        // data has loaded.
        waitFor { submit.binding!!.inputField.text.isNotEmpty() }
        // The first result-type choice.
        submit.binding!!.itemOne.container.performClick()
        // The help icon leads to the icon select screen, as the next wait confirms.
        submit.binding!!.helpIcon.performClick()
        waitAt(board, R.id.achievementIconSelectFragment, R.id.achievement_nav_host_fragment)
        (shown(board, R.id.achievement_nav_host_fragment) as AchievementIconSelectFragment).binding!!.run {
            // The third icon. Job 28 later reads it back as type 3, both in the stored preference
            // and in the posted row's icon_type.
            includedThree.iconButton.performClick()
            // This click confirms the choice and returns to the submit screen.
            imageView.performClick()
        }
        waitAt(board, R.id.achievementOwnSubmitFragment, R.id.achievement_nav_host_fragment)
        // The submit fragment is fetched again after coming back, rather than reusing the instance
        // found before leaving.
        return board to shown(board, R.id.achievement_nav_host_fragment) as AchievementOwnSubmitFragment
    }

    /**
     * Returns the submit fragment shown after the edit screen closes. Callers must use that one,
     * not the one they passed in.
     */
    private fun writeComment(board: AchievementActivity, submit: AchievementOwnSubmitFragment, comment: String): AchievementOwnSubmitFragment {
        submit.binding!!.titleText.performClick()
        waitAt(board, R.id.achievementCommentEditFragment, R.id.achievement_nav_host_fragment)
        val edit = shown(board, R.id.achievement_nav_host_fragment) as AchievementCommentEditFragment
        // The text is typed into the edit screen. The left icon then takes it back to the submit
        // screen.
        edit.view!!.findViewById<EditText>(R.id.comment_edit).setText(comment)
        edit.binding!!.leftIcon.performClick()
        waitAt(board, R.id.achievementOwnSubmitFragment, R.id.achievement_nav_host_fragment)
        return shown(board, R.id.achievement_nav_host_fragment) as AchievementOwnSubmitFragment
    }

    @Test
    fun job28PostWithIconAndCommentAppearsOnTheBoard() {
        val (board, screen) = submitScreen()
        val submit = writeComment(board, screen, "I can climb the stairs")
        // The chosen icon is stored locally before anything is posted.
        assertEquals(3, CurvesSharedPref(app).achievementUserIconType)
        submit.binding!!.logo.performClick()
        // The confirm dialog's OK must come first. The permission dialog only appears after it,
        // and its yes leads to the finish screen.
        dialog<AchievementConfirmSubmitDialogFragment>(board, "AchievementConfirmSubmitDialogFragment").dialog!!.findViewById<View>(R.id.button_ok).performClick()
        dialog<AchievementConfirmPermissionDialogFragment>(board, "AchievementConfirmPermissionDialogFragment").dialog!!.findViewById<View>(R.id.button_yes).performClick()
        waitAt(board, R.id.achievementOwnSubmitFinishFragment, R.id.achievement_nav_host_fragment)
        // single() also checks that exactly one row belongs to 1001; the seed post is someone
        // else's.
        val posted = list("result_boards").single { it["customer_id"] == 1001 }
        assertEquals("I can climb the stairs", posted["message"])
        assertEquals(3, (posted["icon_type"] as Number).toInt())

        shown(board, R.id.achievement_nav_host_fragment).view!!.findViewById<View>(R.id.button_return_everyone).performClick()
        waitAt(board, R.id.achievementPostsFragment, R.id.achievement_nav_host_fragment)
        val everyone = posts(board).childFragmentManager.fragments.filterIsInstance<AchievementTabEveryoneFragment>().single()
        // Two rows: the seed post and the new one.
        waitFor { everyone.viewBinding.listView.adapter?.itemCount == 2 }
    }

    @Test
    fun job28EmptyOrOverLongCommentIsRefused() {
        val (board, first) = submitScreen()
        var submit = first
        // The first logo click happens with no comment written, so it must already show the
        // validation error.
        submit.binding!!.logo.performClick()
        dialog<AchievementValidateErrorDialogFragment>(board, "AchievementValidateErrorDialogFragment").dismiss()
        // A 111-character comment is refused as well.
        submit = writeComment(board, submit, "x".repeat(111))
        submit.binding!!.logo.performClick()
        dialog<AchievementValidateErrorDialogFragment>(board, "AchievementValidateErrorDialogFragment")
        // Still only the seed row: neither refused attempt reached the server.
        assertEquals(1, list("result_boards").size)
    }

    @Test
    fun job28MemberOnOrientationIsToldPostingWaits() {
        // customer_type is left as seeded, so this member is on orientation.
        val board = board()
        posts(board).view!!.findViewById<View>(R.id.button_achievement_post).performClick()
        waitFor { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(board.getString(R.string.achievement_posts_orientation_customer_message),
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The alert appears in place; the nav host has not left the posts screen.
        assertEquals(R.id.achievementPostsFragment, host(board, R.id.achievement_nav_host_fragment).navController.currentDestination?.id)
    }
}
