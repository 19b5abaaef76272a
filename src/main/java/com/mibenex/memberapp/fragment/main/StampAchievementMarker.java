/*
 * Empty class; the stamp-to-praise-comment direction accepts it as its second constructor
 * parameter.
 */
package com.mibenex.memberapp.fragment.main;

public class StampAchievementMarker {
}
