/*
 * Lists recorded exercise videos. When the view is created it observes the view model's materials
 * through a CallbackRouter, starts loadVideos on the main dispatcher and hides the progress bar.
 * loadThumbnail is a suspend helper that fills one OutlineCardBinding card, showing the fetched
 * bitmap when there is one and the name and description otherwise.
 */
package com.mibenex.memberapp.fragment.main

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.ProgressStepsBinding
import com.mibenex.memberapp.databinding.OutlineCardBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentRecordedVideo15ListViewModel
import com.mibenex.memberapp.viewmodel.loadVideos
import kotlinx.coroutines.launch
import com.mibenex.memberapp.viewmodel.getThumbnail

/**
 * 動画視聴リスト画面
 */
class RecordedVideo15ListFragment: BaseMemberFragment() {
    lateinit var binding:ProgressStepsBinding
    companion object {
        const val DEFAULT_VALUE = 0
    }
    // Coroutine scope for this screen's jobs
    val coroutineScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
    val videos = ArrayList<ExerciseTeachingMaterialModel>()
    /**
     * Without by, pref holds the Lazy object itself, and the shared preferences object is built on
     * the first read of pref.value.
     */
    val pref = lazy{
        CurvesSharedPref(CurvesApplication.appContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressStepsBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        val viewModel = this.viewModel
        viewModel.materials.observe(viewLifecycleOwner, CallbackRouter(this))
        // The load runs in coroutineScope rather than a lifecycle scope, and it starts after the
        // materials observer is registered.
        coroutineScope.launch { viewModel.loadVideos() }
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.commonButton.commonButtonBack) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }
        binding.progressBar.setVisibility(View.INVISIBLE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val viewModel by lazy {
        ViewModelFactory({ FragmentRecordedVideo15ListViewModel(baseActivity) }, FragmentRecordedVideo15ListViewModel::class).provide(this)
    }

    suspend fun loadThumbnail(model: ExerciseTeachingMaterialModel, binding: OutlineCardBinding) {
        // With no thumbnail URL the card is left exactly as it was, with neither an image nor text
        // set.
        if(null == model.thumbnailUrl)
            return
        // A loaded bitmap goes into iconLeft and iconRight is hidden; a null result falls back to
        // setting the title and subtitle text.
        val bitmap = viewModel.getThumbnail(model.thumbnailUrl) as Bitmap?
        if(null != bitmap){
            binding.iconLeft.setImageBitmap(bitmap)
            binding.iconRight.setVisibility(View.INVISIBLE)
        } else{
            binding.setTitle(model.name)
            binding.setSubtitle(model.description)
        }
    }
}
