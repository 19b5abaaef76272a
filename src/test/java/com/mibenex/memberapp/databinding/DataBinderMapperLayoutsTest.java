/*
 * Walks every layout id in DataBinderMapperImpl's lookup table. For each one it compares two
 * binding classes: the one the mapper builds from a plainly inflated view, and the one
 * DataBindingUtil.inflate returns. It also checks that the root view maps back to that same
 * binding. Failures are collected per layout instead of stopping at the first, so one run reports
 * every broken layout together.
 */
package com.mibenex.memberapp.databinding;

import static org.junit.Assert.assertEquals;

import android.util.SparseIntArray;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.DataBinderMapperImpl;
import com.mibenex.memberapp.store.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout the app's mapper knows inflates through DataBindingUtil into the binding it maps.
 * Kept out of src/test/java until DataBinderMapperImpl and the bindings it names are in the build
 * (build-support/sources.d/40-bind4.txt) and androidx.navigation is a dependency (activity_lesson).
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The layouts' theme attributes resolve against the app theme, which the bare
        // AppCompatActivity would not otherwise carry.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            try {
                Class<?> mapped = mapper.getDataBinder(null, inflater.inflate(layoutId, null, false), layoutId).getClass();
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                // Runs the binding expressions once with no variables set, so an expression that
                // throws is caught here as a failure of this layout.
                binding.executePendingBindings();
                if (binding.getClass() != mapped || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.add(name + ": " + binding.getClass().getSimpleName() + " instead of " + mapped.getSimpleName());
                }
            } catch (RuntimeException e) {
                // Reports the innermost cause. For example, an inflate exception wrapping a
                // missing class reports the missing class instead of the wrapper.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // The message lists each failing layout on its own line and is shown only when the count
        // is not zero.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
