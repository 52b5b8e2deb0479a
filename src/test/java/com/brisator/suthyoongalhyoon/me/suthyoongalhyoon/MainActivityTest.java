/*
 * Checks the launcher under Robolectric: its row count and order, that a tap's intent opens the
 * matching picture, and that the menu reaches AboutApp. Follow-on activities are built from the
 * captured intent rather than launched.
 */
package com.brisator.suthyoongalhyoon.me.suthyoongalhyoon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity; listView is
     * looked up only after setup has set the layout.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ListView listView = activity.findViewById(R.id.listView);

    @Test
    public void listShowsEachImageInOrder() {
        assertEquals(68, listView.getCount());
        // getView is called directly on the adapter, so row 67 is built even though it is off
        // screen.
        ImageView row = listView.getAdapter().getView(67, null, listView).findViewById(R.id.list_imgV);
        assertEquals(R.drawable.pic68, shadowOf(row.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOpensThatImageFullSize() {
        // Rows are zero-based, so pic5 is expected.
        shadowOf(listView).performItemClick(4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        assertEquals(R.drawable.pic5, full.pic);
        assertEquals(R.drawable.pic5, shadowOf(full.imageView.getDrawable()).getCreatedFromResId());
        assertEquals("\u0633\u064f\u067a\u064a \u06b3\u0627\u0644\u06be", full.getTitle().toString());
    }

    @Test
    public void menuOpensAbout() {
        shadowOf(activity).clickMenuItem(R.id.aboutApp);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AboutApp about = Robolectric.buildActivity(AboutApp.class, intent).setup().get();
        String name = "\u0633\u064f\u067a\u064a\u0648\u0646 \u06b3\u0627\u0644\u06be\u064a\u0648\u0646";
        assertEquals(name, about.getTitle().toString());
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(name, text.getText().toString());
    }
}
