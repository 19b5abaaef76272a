/*
 * Creates one AchievementViewHistoryRepository in the constructor, over the database
 * CurvesAppDatabase returns for the application instance. It exposes the repository as a public
 * final field, so the repository lasts as long as the view model.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.model.database.CurvesAppDatabase;
import com.mibenex.memberapp.repository.AchievementViewHistoryRepository;

/**
 * Gives UI code an AchievementViewHistoryRepository over the app database.
 */
public final class FragmentAchievementPostsViewModel extends ViewModel {
    public final AchievementViewHistoryRepository repository;

    public FragmentAchievementPostsViewModel() {
        // From Java, the Kotlin companion objects are reached through their static Companion
        // fields.
        CurvesApplication.Companion companion = CurvesApplication.Companion;
        CurvesAppDatabase.Companion databaseCompanion = CurvesAppDatabase.Companion;
        // Requires CurvesApplication's instance to already be set when this ViewModel is created.
        this.repository = new AchievementViewHistoryRepository(databaseCompanion.getDatabase(companion.getInstance()));
    }
}
