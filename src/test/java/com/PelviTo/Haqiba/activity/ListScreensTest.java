/*
 * Checks the list screens by opening each through its tile id with the shared helpers and reading
 * the rows its ListView holds. One test also taps a surah row and reads the intent it starts.
 * Another taps a row of the main screen's category list to reach the instructions.
 */
package com.PelviTo.Haqiba.activity;

import static com.PelviTo.Haqiba.Screens.main;
import static com.PelviTo.Haqiba.Screens.next;
import static com.PelviTo.Haqiba.Screens.open;
import static com.PelviTo.Haqiba.Screens.tapRow;
import static com.PelviTo.Haqiba.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.PelviTo.Haqiba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Every list screen tested here keeps its rows in a view with the same id, R.id.list.
     */
    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.list);
    }

    @Test
    public void hadithDuasNamesAndSurahsShowTheirItems() {
        assertTrue(((String) list(open(R.id.img_hadith, ActivityHadith.class)).getItemAtPosition(0)).startsWith("إنما الأعمال بالنيات"));
        assertEquals("رَبِّ زِدْنِي عِلْمًا", list(open(R.id.img_duas, ActivityDuas.class)).getItemAtPosition(1));
        ListView names = list(open(R.id.img_names, ActivityNamesList.class));
        // The names list holds exactly 99 rows, so position 98 is the last one.
        assertEquals(99, names.getCount());
        assertEquals("الصبور", names.getItemAtPosition(98));
        ListView surahs = list(open(R.id.img_quran, QuranChose.class));
        // There are 114 surahs, so index 113 is the last row.
        assertEquals(114, surahs.getCount());
        assertEquals("الناس", surahs.getItemAtPosition(113));
    }

    @Test
    public void aChosenSurahOpensForReadingByItsNumber() {
        QuranChose quran = open(R.id.img_quran, QuranChose.class);
        // Rows are zero-based and surahs are one-based: tapping position 35 should open surah 36.
        tapRow(list(quran), 35);
        Intent reading = shadowOf(quran).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reading.getAction());
        // The surah number is appended to the web address, 35 + 1 = 36.
        assertEquals("https://quran.com/36", reading.getDataString());
    }

    @Test
    public void aboutAndInstructionsShowTheirTexts() {
        assertTrue(text(open(R.id.img_aboutus, ActivityAbout.class), R.id.txt_title).startsWith("Haqiba, version 1.0."));
        ActivityMain main = main();
        // Row 5 of the main category list is expected to lead to the instructions screen, which
        // next then picks up.
        tapRow(main.findViewById(R.id.category_list), 5);
        assertTrue(text(next(main, ActivityInstruction.class), R.id.txt_title).startsWith("The tiles of the main screen"));
    }
}
