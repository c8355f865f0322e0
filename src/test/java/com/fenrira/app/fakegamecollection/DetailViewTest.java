/*
 * Builds DetailView through Robolectric's full lifecycle and checks that its content root holds
 * exactly one child, a LinearLayout, so onCreate set a single layout with that root type.
 */
package com.fenrira.app.fakegamecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailViewTest {
    @Test
    public void showsTheDetailLayout() {
        DetailView activity = Robolectric.buildActivity(DetailView.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}
