/*
 * Opens the five pillars screen, presses a pillar's button and turns its pager to one topic. It
 * then reads that topic fragment's title and text. The topic helper also checks that the fragment
 * at each position was given its position as the "val" argument, so pages and topics stay in step.
 */
package com.PelviTo.Haqiba.fivepillars;

import static com.PelviTo.Haqiba.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.PelviTo.Haqiba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FivePillarsActivityTest {

    /** Opens the pillar by its button and turns to the topic; returns that topic's view. */
    private static View topic(FivePillarsActivity pillars, int button, int topic) {
        pillars.findViewById(button).performClick();
        ViewPager pager = pillars.findViewById(R.id.pager);
        pager.setCurrentItem(topic);
        // The pager's page change is only queued on the main looper; idling it runs that work so
        // the fragment has a view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This asks the adapter for the fragment at that position and returns it.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, topic);
        assertEquals(String.valueOf(topic), fragment.getArguments().getString("val"));
        return fragment.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPillarShowsTheChosenTopicsTitleAndText() {
        FivePillarsActivity pillars = open(R.id.img_pillar, FivePillarsActivity.class);

        View shahadah = topic(pillars, R.id.btn_shahadah, 0);
        // The expected title starts with a space, and the comparison is exact.
        assertEquals(" الشهادتان", text(shahadah, R.id.txt_title));
        assertTrue(text(shahadah, R.id.txt).startsWith("الشهادتان هما الإعلان"));

        View zakat = topic(pillars, R.id.btn_zakat, 3);
        assertEquals("4. توزيع الزكاة.", text(zakat, R.id.txt_title));
        assertTrue(text(zakat, R.id.txt).startsWith("يجب إعطاء الزكاة"));

        View fasting = topic(pillars, R.id.btn_fasting, 7);
        assertEquals("8. كفارة لعدم حفظها أو الإفطار.", text(fasting, R.id.txt_title));
        assertTrue(text(fasting, R.id.txt).contains("إطعام 60 من الفقراء"));
    }
}
