/*
 * A single stamp slot that inflates its layout into itself and, through setAchieveStamp, shows the
 * house and store stamp images of one StampElement. Each side is handled on its own: a null status
 * leaves that image view untouched, and a non-null one makes it visible with a static drawable.
 * The Normal status uses an image specific to each side, while every reward tier uses the same
 * drawable on both sides.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.mibenex.memberapp.common.StampRewordStatus
import com.mibenex.memberapp.model.stamp.StampElement
import com.mibenex.memberapp.store.R

/**
 * The superclass gets a null attribute set and default style 0 instead of attrs, and index is kept
 * as a public property.
 */
class StampElementView(context: Context, attrs: AttributeSet?, val index: Int) : FrameLayout(context, null, 0) {

    private val rootView: View

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_stamp_element, this, true)
    }

    fun setAchieveStamp(stampElement: StampElement) {
        // The views are looked up on each call rather than held in fields.
        val element = rootView.findViewById<ConstraintLayout>(R.id.stamp_element_view)
        val houseStampView = element.findViewById<ApngImageView>(R.id.house_stamp_achieve_image)
        val stampRewardStatus = stampElement.houseStampRewordStatus
        if (stampRewardStatus != null) {
            houseStampView.visibility = View.VISIBLE
            when (stampRewardStatus) {
                StampRewordStatus.Normal -> {
                    // The ApngImageView is given a plain drawable here instead of playAnimation,
                    // so achieved stamps show as still images.
                    houseStampView.setImageResource(R.drawable.stamp_house)
                }
                StampRewordStatus.Ribbon -> {
                    houseStampView.setImageResource(R.drawable.ribbon)
                }
                StampRewordStatus.Bronze -> {
                    houseStampView.setImageResource(R.drawable.bronze)
                }
                StampRewordStatus.Silver -> {
                    houseStampView.setImageResource(R.drawable.silver)
                }
                StampRewordStatus.Gold -> {
                    houseStampView.setImageResource(R.drawable.gold)
                }
                StampRewordStatus.Trophy -> {
                    houseStampView.setImageResource(R.drawable.trophy)
                }
            }
        }
        val storeStampView = element.findViewById<ApngImageView>(R.id.store_stamp_achieve_image)
        val stampRewordStatus = stampElement.storeStampRewordStatus
        if (stampRewordStatus != null) {
            storeStampView.visibility = View.VISIBLE
            when (stampRewordStatus) {
                StampRewordStatus.Normal -> {
                    // Normal is the only status whose image differs from the house side, with
                    // stamp_store in place of stamp_house.
                    storeStampView.setImageResource(R.drawable.stamp_store)
                }
                StampRewordStatus.Ribbon -> {
                    storeStampView.setImageResource(R.drawable.ribbon)
                }
                StampRewordStatus.Bronze -> {
                    storeStampView.setImageResource(R.drawable.bronze)
                }
                StampRewordStatus.Silver -> {
                    storeStampView.setImageResource(R.drawable.silver)
                }
                StampRewordStatus.Gold -> {
                    storeStampView.setImageResource(R.drawable.gold)
                }
                StampRewordStatus.Trophy -> {
                    storeStampView.setImageResource(R.drawable.trophy)
                }
            }
        }
    }
}
