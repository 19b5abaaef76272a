/*
 * Shows three text values passed in the fragment arguments under "maintenanceValue", plus a button
 * that starts MainActivity again. The middle value is optional: when it is null or empty, its
 * label and a companion label are both hidden.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.crypto.tink.c
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.databinding.LabelGroupBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment

class MaintenanceFragment: BaseMemberFragment() {
    var binding: LabelGroupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LabelGroupBinding.inflate(inflater, container, false)

        // The cast is unchecked against the generic types, and a missing argument makes it throw;
        // callers must put a Triple under this key.
        val values = this.arguments?.getSerializable("maintenanceValue") as Triple<String, String?, String>

        val upperValue = values.first
        val middleValue = values.second
        val lowerValue = values.third

        binding?.run {
            this.lifecycleOwner = viewLifecycleOwner

            labelFour.text = upperValue

            // labelThree always follows labelOne's visibility, so both appear only with a middle
            // value; for example, second = "" hides both.
            if (middleValue.isNullOrEmpty()) {
                labelThree.visibility = View.GONE
                labelOne.visibility = View.GONE
            } else {
                labelThree.visibility = View.VISIBLE
                labelOne.visibility = View.VISIBLE
                labelOne.text = middleValue
            }

            labelTwo.text = lowerValue

            // The handler registered for buttonUpdate starts MainActivity with both boolean flags
            // true, using the fragment's context at click time.
            c.setOnThrottledClickListener(buttonUpdate) {
                MainActivity.start(context, true, true)
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
