package com.mibenex.memberapp.fragment.lesson;

// Marker type passed to the action's constructor; no instance is needed.
public class LessonAchievementQuestionnaireFragmentDirections {}
