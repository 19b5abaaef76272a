/*
 * ViewModel with a no-argument constructor that builds an AchievementCountRepository on the
 * database the CurvesAppDatabase companion returns for the application instance. The repository is
 * created once per ViewModel and exposed as a final public field.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.model.database.CurvesAppDatabase;
import com.mibenex.memberapp.repository.AchievementCountRepository;

/**
 * Gives UI code an AchievementCountRepository built on the app's database.
 */
public final class ActivityAchievementViewModel extends ViewModel {
    public final AchievementCountRepository repository;

    public ActivityAchievementViewModel() {
        CurvesApplication.Companion companion = CurvesApplication.Companion;
        CurvesAppDatabase.Companion databaseCompanion = CurvesAppDatabase.Companion;
        // Requires the application instance to exist before this ViewModel is created.
        this.repository = new AchievementCountRepository(databaseCompanion.getDatabase(companion.getInstance()));
    }
}
