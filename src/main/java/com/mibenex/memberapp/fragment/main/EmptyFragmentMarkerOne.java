package com.mibenex.memberapp.fragment.main;

/**
 * Empty type that only selects the public constructor of the navigation action.
 */
public class EmptyFragmentMarkerOne {

}
