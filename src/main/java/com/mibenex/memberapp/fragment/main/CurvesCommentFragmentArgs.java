/*
 * Reads two required strings, "id" and "comment", from a navigation Bundle and keeps them in an
 * arguments map for the getters. fromBundle checks "id" fully before looking at "comment", so the
 * exception names the first argument that fails. equals, hashCode and toString combine both values
 * in that same order.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CurvesCommentFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Each key must be present and non-null. An empty string passes, since only null is rejected.
     */
    public static CurvesCommentFragmentArgs fromBundle(Bundle bundle) {
        CurvesCommentFragmentArgs curvesCommentFragmentArgs = new CurvesCommentFragmentArgs();
        bundle.setClassLoader(CurvesCommentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            // getString returns null both for a stored null and for a value of another type, and
            // either case ends in the "id" null exception.
            String string = bundle.getString("id");
            if (string != null) {
                curvesCommentFragmentArgs.arguments.put("id", string);
                if (bundle.containsKey("comment")) {
                    String string2 = bundle.getString("comment");
                    if (string2 != null) {
                        curvesCommentFragmentArgs.arguments.put("comment", string2);
                        return curvesCommentFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }

    public String getComment() {
        return (String) this.arguments.get("comment");
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CurvesCommentFragmentArgs.class == obj.getClass()) {
            CurvesCommentFragmentArgs curvesCommentFragmentArgs = (CurvesCommentFragmentArgs) obj;
            // Compares id presence and value first, then comment presence and value. Both must
            // match, and null equals only null.
            if (this.arguments.containsKey("id") != curvesCommentFragmentArgs.arguments.containsKey("id")) {
                return false;
            }
            if (getId() == null ? curvesCommentFragmentArgs.getId() == null : getId().equals(curvesCommentFragmentArgs.getId())) {
                return this.arguments.containsKey("comment") == curvesCommentFragmentArgs.arguments.containsKey("comment") && (getComment() == null ? curvesCommentFragmentArgs.getComment() == null : getComment().equals(curvesCommentFragmentArgs.getComment()));
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with hash codes 5 for id and 7 for comment, the result is (5 + 31) * 31 + 7 =
        // 1123.
        return (((getId() != null ? getId().hashCode() : 0) + 31) * 31) + (getComment() != null ? getComment().hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("CurvesCommentFragmentArgs{id=").append(getId()).append(", comment=").append(getComment())
                .append("}").toString();
    }
}
