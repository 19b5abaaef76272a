/*
 * Opens a raw resource through an android.resource URI built from the package name and a numeric
 * id instead of a resource name. It then checks that the stream starts like an MP4 and that the id
 * resolves to the raw type.
 */
package com.mibenex.memberapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LessonStartLoadObserver plays the intro movie through R.raw.lesson_intro_movie, which public.xml keeps at 2131820557. */
@RunWith(RobolectricTestRunner.class)
public class LessonIntroMovieTest {

    @Test
    public void numericRawIdInTheObserversUriOpensAnMp4() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820557");
        byte[] head = new byte[8];
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Eight bytes are asked for, and a shorter read fails here, before the header bytes
            // are compared.
            assertEquals(8, in.read(head));
        }
        // An MP4 file starts with a box whose 4-byte size is followed by the type "ftyp", so bytes
        // 4 to 7 are compared as ASCII.
        assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
        assertEquals("raw", context.getResources().getResourceTypeName(2131820557));
    }
}
