/*
 * Draws one StampElementView per StampElement and sizes each cell from a sixth of the parent's
 * measured height. Binding sets the day and its weekday colour, hides both stamp images, and then
 * handles achieved days. A day flagged to animate gets an animation for its house or store image,
 * posted to the main looper and chosen by reward status, and reports that status through
 * showStampReword. Other achieved days draw their stamps through setAchieveStamp, and unachieved
 * days keep both images hidden. onStampReword is handed to every runnable that is posted.
 */
package com.mibenex.memberapp.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mibenex.memberapp.common.StampRewordStatus
import com.mibenex.memberapp.model.stamp.StampElement
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.view.ApngImageView
import com.mibenex.memberapp.view.DispatchRunnable
import com.mibenex.memberapp.view.StampAnimationRunnable
import com.mibenex.memberapp.view.StampElementView
import org.threeten.bp.DayOfWeek

/**
 * スタンプの状態を提供するAdapter
 */
class StampElementAdapter(
    private val showStampReword: (StampRewordStatus, Boolean) -> Unit,
    private val onStampReword: () -> Unit,
) : RecyclerView.Adapter<StampElementAdapter.StampElementHolder>() {

    /**
     * Replacing the list redraws the grid.
     */
    private var _stampElements: List<StampElement> = mutableListOf()
    /**
     * Because the setter calls notifyDataSetChanged, every visible cell is rebound, and days
     * flagged to animate post their animations again.
     */
    var stampElements: List<StampElement>
        get() = _stampElements
        set(valuse) {
            _stampElements = valuse
            notifyDataSetChanged()
        }

    private var _animationCallback: ApngImageView.AnimationCallback? = null
    /**
     * While this is null, animating days post no runnable, but showStampReword is still called for
     * them.
     */
    var animationCallback: ApngImageView.AnimationCallback?
        get() = _animationCallback
        set(valuse) {
            _animationCallback = valuse
        }

    override fun getItemCount(): Int = stampElements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampElementHolder {

        val rowHeight = parent.measuredHeight / 6
        val view = StampElementView(parent.context, null, rowHeight)
        return StampElementHolder(view)
    }

    override fun onBindViewHolder(holder: StampElementHolder, position: Int) {
        val elementData = stampElements[position]
        val rootView = holder.itemView as? StampElementView ?: return
        // The height is the view's index value, and it is applied again on every bind.
        rootView.rootView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rootView.index)
        val elementView = rootView.rootView.findViewById<ConstraintLayout>(R.id.stamp_element_view)
        elementView.findViewById<TextView>(R.id.stamp_day).apply {
            text = elementData.day
            // A null dayOfWeek falls to the else branch and shows black. A value of 6 (Saturday)
            // uses the active colour and 7 (Sunday) uses red.
            setTextColor(
                context.getColor(
                    when (elementData.dayOfWeek) {
                        DayOfWeek.SATURDAY.value -> R.color.active
                        DayOfWeek.SUNDAY.value -> R.color.red
                        else -> R.color.black
                    }
                )
            )
        }
        // A recycled view drops the stamps of the day it showed before.
        elementView.findViewById<View>(R.id.house_stamp_achieve_image).visibility = View.INVISIBLE
        elementView.findViewById<View>(R.id.store_stamp_achieve_image).visibility = View.INVISIBLE
        if (elementData.isAchieved) {
            // When both flags are set, only the house image animates and the house status is
            // reported; the store animation is not shown.
            if (elementData.isHouseAnimation || elementData.isStoreAnimation) {
                // The callback is read once here and passed into whichever runnable is posted
                // below.
                animationCallback?.let { animationCallback ->
                    // animationを表すViewを取得する
                    val (animationView, rawId, stampRewordStatus) =
                        if (elementData.isHouseAnimation) Triple(
                            elementView.findViewById<ApngImageView>(R.id.house_stamp_achieve_image),
                            R.raw.stamp_house,
                            elementData.houseStampRewordStatus ?: StampRewordStatus.Normal,
                        )
                        else Triple(
                            elementView.findViewById<ApngImageView>(R.id.store_stamp_achieve_image),
                            R.raw.stamp_store,
                            elementData.storeStampRewordStatus ?: StampRewordStatus.Normal,
                        )
                    // A status missing from the element counts as Normal when choosing the
                    // animation.
                    when (stampRewordStatus) {
                        StampRewordStatus.Normal -> {
                            // For Normal, the first animating stamp waits 1750 ms and passes 0 to
                            // DispatchRunnable, while any other is posted at once with 1. Each
                            // case uses a new main-thread Handler, so the runnable runs on the UI
                            // thread after the current bind returns.
                            if (elementData.isFirstAnimationStamp) Handler(
                                Looper.getMainLooper()
                            ).apply {
                                postDelayed(
                                    DispatchRunnable(
                                        onStampReword,
                                        animationView,
                                        animationCallback,
                                        rawId,
                                        0,
                                    ),
                                    1750,
                                )
                            }
                            else Handler(Looper.getMainLooper()).apply {
                                post(
                                    DispatchRunnable(
                                        onStampReword,
                                        animationView,
                                        animationCallback,
                                        rawId,
                                        1
                                    )
                                )
                            }
                        }

                        // Each reward tier posts a StampAnimationRunnable after 5000 ms. It passes
                        // 0 for Ribbon, 1 for Bronze, 2 for Silver, 3 for Gold and 4 for Trophy.
                        StampRewordStatus.Ribbon -> {
                            Handler(Looper.getMainLooper()).postDelayed(
                                StampAnimationRunnable(
                                    onStampReword,
                                    animationView,
                                    animationCallback,
                                    0
                                ), 5000
                            )
                        }

                        StampRewordStatus.Bronze -> {
                            Handler(Looper.getMainLooper()).postDelayed(
                                StampAnimationRunnable(
                                    onStampReword,
                                    animationView,
                                    animationCallback,
                                    1
                                ), 5000
                            )
                        }

                        StampRewordStatus.Silver -> {
                            Handler(Looper.getMainLooper()).postDelayed(
                                StampAnimationRunnable(
                                    onStampReword,
                                    animationView,
                                    animationCallback,
                                    2
                                ), 5000
                            )
                        }

                        StampRewordStatus.Gold -> {
                            Handler(Looper.getMainLooper()).postDelayed(
                                StampAnimationRunnable(
                                    onStampReword,
                                    animationView,
                                    animationCallback,
                                    3
                                ), 5000
                            )
                        }

                        StampRewordStatus.Trophy -> {
                            Handler(Looper.getMainLooper()).postDelayed(
                                StampAnimationRunnable(
                                    onStampReword,
                                    animationView,
                                    animationCallback,
                                    4
                                ), 5000
                            )
                        }
                    }
                }
                // This call runs during the bind, before any posted animation. Unlike the
                // animation choice above, a null status is not replaced with Normal here. A day
                // flagged for house or store animation must carry the matching status, or the !!
                // throws a NullPointerException.
                showStampReword(
                    if (elementData.isHouseAnimation) elementData.houseStampRewordStatus!!
                    else elementData.storeStampRewordStatus!!,
                    elementData.isFirstAnimationStamp,
                )
            } else rootView.setAchieveStamp(elementData)
        }
    }

    class StampElementHolder(view: View) : RecyclerView.ViewHolder(view)
}
