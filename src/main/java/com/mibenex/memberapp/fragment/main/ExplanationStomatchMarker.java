/*
 * Declares an empty public class with no members, so instances carry no data.
 */
package com.mibenex.memberapp.fragment.main;

public class ExplanationStomatchMarker {
}
