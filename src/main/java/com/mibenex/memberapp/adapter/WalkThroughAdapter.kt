/*
 * Shows a list of drawable resource IDs as pages, one image per item. Each holder inflates an
 * ImageHolderBinding, and binding a page sets that binding's image from the ID at the bound
 * position.
 */
package com.mibenex.memberapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mibenex.memberapp.databinding.ImageHolderBinding

class WalkThroughAdapter : RecyclerView.Adapter<WalkThroughAdapter.WalkThroughHolder>() {
    private var _walkThroughImages: List<Int> = listOf()
    /**
     * Assigning a new list does not notify the adapter, so the pages change only after the caller
     * refreshes it.
     */
    var walkThroughImages: List<Int>
        get() = _walkThroughImages
        set(value) {
            _walkThroughImages = value
        }

    override fun getItemCount(): Int = walkThroughImages.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WalkThroughHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ImageHolderBinding = ImageHolderBinding.inflate(
            layoutInflater, parent, false
        )
        // The holder keeps the binding, so binding a page reaches imageView directly without
        // looking up the view.
        return WalkThroughHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: WalkThroughHolder, position: Int) {
        val imageId = walkThroughImages[position]
        holder.binding.imageView.setImageResource(imageId)
    }

    class WalkThroughHolder(
        itemView: View,
        val binding: ImageHolderBinding
    ) : RecyclerView.ViewHolder(itemView)
}
