/*
 * Shows up to three stretch material cards on a progress screen, filling them from the view
 * model's material list. Creating the view starts video loading and observes the materials. Each
 * emission replaces the held list and rebuilds the cards on the main-thread scope. setupButtons
 * sorts that list, matches materials to the three card views by display position 1 to 3, fills in
 * their text or thumbnail and attaches a click listener. Later resumes rebuild the cards again,
 * and destroying the view cancels pending rebuilds and drops the binding.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.OutlineCardBinding
import com.mibenex.memberapp.databinding.ProgressBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.LessonItemClickListener
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentStretchViewModel
import com.mibenex.memberapp.viewmodel.getThumbnail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class StretchFragment : BaseMemberFragment() {
    private var binding: ProgressBinding? = null

    /**
     * Stays false until the first onResume, so that first resume does not rebuild the cards; the
     * materials observer builds them then.
     */
    private var hasResumed: Boolean = false
    /**
     * This scope is tied to the main thread; its jobs are cancelled when the view is destroyed,
     * and setupButtons still checks the binding.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Replaced wholesale on each materials emission; setupButtons reads it, so a rebuild on resume
     * shows the last list received.
     */
    val materials = mutableListOf<ExerciseTeachingMaterialModel>()
    private val stretchViewModel: FragmentStretchViewModel by lazy {
        ViewModelFactory({ FragmentStretchViewModel(baseActivity) }, FragmentStretchViewModel::class).create(this)
    }
    val pref by lazy { CurvesSharedPref(CurvesApplication.appContext) }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = ProgressBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)

        // 取得した教材を保持してボタンを配置
        stretchViewModel.materials.observe(viewLifecycleOwner) { list ->
            materials.clear()
            materials.addAll(list.exerciseTeachingMaterials)
            scope.launch {
                setupButtons()
            }
        }

        // Wiring the back button to navigate up and hiding the progress bar both wait until
        // loadVideos returns.
        scope.launch {
            stretchViewModel.loadVideos()
            com.google.crypto.tink.c.setOnThrottledClickListener(binding.commonButton.commonButtonBack) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@StretchFragment).navigateUp()
            }
            binding.progressBar.setVisibility(View.INVISIBLE)
        }

        // Stored only after the observer and launch are set up; setupButtons reads this field and
        // returns early while it is null.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.coroutineContext.cancelChildren()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (hasResumed) {
            scope.launch {
                setupButtons()
            }
        }
        hasResumed = true
    }

    suspend fun setupButtons() {
        // Null after onDestroyView, so a rebuild that runs after the view is gone does nothing.
        val binding = this.binding ?: return

        val rootView = binding.rootLayout
        val buttons = arrayOf<View>(
                rootView.findViewById(R.id.stretch_item11),
                rootView.findViewById(R.id.stretch_item12),
                rootView.findViewById(R.id.stretch_item13)
        )
        // Display positions are 1-based: the first card takes position 1, the second 2 and the
        // third 3. The index advances once per card, whether or not a material matched.
        var index = 1
        // 取得したリスト内のデータを配置
        val sortedMaterials = materials.sortedWith(ExerciseTeachingMaterialUpdatedAtComparator())
        for (button in buttons) {
            // 表示位置が一致する教材を探す
            val item = try {
                // When several materials share a position, the last one in the comparator's order
                // is used; two materials with displayPosition 2 leave the second card showing the
                // later of the two.
                sortedMaterials.findLast { it.displayPosition == index }
            } catch (e: IndexOutOfBoundsException) {
                button.setVisibility(View.INVISIBLE)
                continue
            }
            // A card with no matching material keeps whatever visibility and click listener it
            // already had.
            if (item == null) {
                index++
                continue
            }

            button.setVisibility(View.VISIBLE)
            button.setEnabled(true)

            val itemBinding = DataBindingUtil.getBinding<OutlineCardBinding>(button)
            if (itemBinding != null) {
                // 8文字以内ならテキストを1行にする
                if (item.name.length <= 8) {
                    itemBinding.outlineText.setMaxLines(1)
                }
                if (item.description.length <= 8) {
                    itemBinding.label.setMaxLines(1)
                }

                val thumbnailUrl = item.thumbnailUrl
                // Without a thumbnail URL the card gets neither an image nor text here.
                when {
                    thumbnailUrl != null -> {
                        // サムネイル画像の読み込み
                        var thumbnail = stretchViewModel.getThumbnail(thumbnailUrl)
                        when {
                            // A loaded bitmap replaces the left icon and hides the right one;
                            // otherwise the name goes to the subtitle and the description to the
                            // title.
                            thumbnail != null -> {
                                // サムネイル画像があれば差し替え
                                itemBinding.iconLeft.setImageBitmap(thumbnail)
                                itemBinding.iconRight.setVisibility(View.INVISIBLE)
                            }
                            else -> {
                                // 画像未読み込み
                                itemBinding.setSubtitle(item.name)
                                itemBinding.setTitle(item.description)
                            }
                        }
                    }
                }
            }

            // The listener receives every card view as well as the matched material.
            button.setOnClickListener(LessonItemClickListener(buttons, this@StretchFragment, item))

            index++
        }
    }
}
