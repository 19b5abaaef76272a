/*
 * Inflates the screen's binding, wires a back button that pops the navigation stack and a submit
 * button handled by BindingClickListener, and passes every loadStatus update of a lazily built
 * LoadStatusViewModel to a CallbackRouter while the view exists. The binding field is set only
 * between onCreateView and onDestroyView.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.databinding.ItemTitleBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.LoadStatusViewModel

class UpdatePasswordFragment : BaseMemberFragment() {
    var binding: ItemTitleBinding? = null
    /**
     * Returns the same instance as updatePasswordViewModel. Reading either one first builds it
     * through ViewModelFactory, so baseActivity must be available at that moment.
     */
    val viewModel get() = updatePasswordViewModel
    private val updatePasswordViewModel: LoadStatusViewModel by lazy {
        ViewModelFactory({ LoadStatusViewModel(baseActivity) }, LoadStatusViewModel::class).create(this)
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemTitleBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            submitButton.isEnabled = true
            com.google.crypto.tink.c.setOnThrottledClickListener(commonButton.commonButtonBack) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@UpdatePasswordFragment).navigateUp()
            }
            submitButton.setOnClickListener(BindingClickListener(this, this@UpdatePasswordFragment))
        }
        // The observer is tied to the view's lifecycle owner, so it is dropped when the view is
        // destroyed and a recreated view does not stack a second router.
        viewLifecycleOwner.let { owner ->
            updatePasswordViewModel.loadStatus.observe(owner, CallbackRouter(this@UpdatePasswordFragment))
        }
        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
