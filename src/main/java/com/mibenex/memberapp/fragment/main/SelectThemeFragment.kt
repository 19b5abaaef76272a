/*
 * Shows the colour theme selection screen: Pastel and Vivid button clicks become updateAppDesign
 * calls with the matching ColorThemeType, and the back button pops the navigation stack. The view
 * model's loadStatus and customer LiveData are observed while the view exists.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.databinding.SelectThemeBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentSelectThemeViewModel

//配色設定画面
class SelectThemeFragment:BaseMemberFragment() {

    private var binding: SelectThemeBinding? = null
    /**
     * Built on first access, which happens in onCreateView, so the lambda reads baseActivity only
     * once the fragment has a view.
     */
    private val viewModel: FragmentSelectThemeViewModel by lazy {
        ViewModelFactory({ FragmentSelectThemeViewModel(baseActivity) }, FragmentSelectThemeViewModel::class)
            .get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = SelectThemeBinding.inflate(
            inflater,
            container,
            false
        )

        binding?.also { gb ->

            gb.viewModel = this.viewModel
            // The layout's data-bound expressions follow LiveData only with a lifecycle owner set.
            // Using the view lifecycle keeps updates from reaching a destroyed view.
            gb.lifecycleOwner = this.viewLifecycleOwner

            //Pastel
            c.setOnThrottledClickListener(gb.buttonPastel.button) {
                viewModel.updateAppDesign(ColorThemeType.Pastel)
            }

            //Vivid
            c.setOnThrottledClickListener(gb.buttonVivid.button) {
                viewModel.updateAppDesign(ColorThemeType.Vivid)
            }

            //Back
            c.setOnThrottledClickListener(gb.commonButton.commonButtonBack) {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
        
        // loadStatus is routed through the view model and customer through this fragment. Both
        // observers are removed when the view lifecycle ends, so a re-created view does not stack
        // duplicate observers.
        this.viewModel.also { vm ->
            vm.loadStatus.observe(this.viewLifecycleOwner, CallbackRouter(vm))
            vm.customer.observe(this.viewLifecycleOwner, CallbackRouter(this))
        }

        return binding?.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

}
