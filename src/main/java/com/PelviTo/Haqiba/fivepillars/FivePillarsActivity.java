/*
 * pillar() wires each of the three buttons to show(), which puts a new adapter on the single
 * ViewPager with that pillar's fragment class and topic count. The adapter builds each page
 * through the fragment factory and passes the zero-based page index as the string argument "val".
 * The shahadah pillar is shown first.
 */
package com.PelviTo.Haqiba.fivepillars;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

/**
 * A button a pillar; the chosen pillar's topics are pages, each its fragment with the topic as "val".
 */
public class FivePillarsActivity extends Utils {
    /**
     * The number of pages per pillar, which getCount returns; the shahadah has a single page.
     */
    private static final int SHAHADAH_TOPICS = 1;
    private static final int ZAKAT_TOPICS = 8;
    private static final int FASTING_TOPICS = 8;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_pillars);
        setToolbar(getString(R.string.pillars));
        pager = findViewById(R.id.pager);
        pillar(R.id.btn_shahadah, ShahadahFragment.class, SHAHADAH_TOPICS);
        pillar(R.id.btn_zakat, ZakatFragment.class, ZAKAT_TOPICS);
        pillar(R.id.btn_fasting, FastingFragment.class, FASTING_TOPICS);
        show(ShahadahFragment.class, SHAHADAH_TOPICS);
    }

    void pillar(int button, final Class<? extends Fragment> fragment, final int topics) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(fragment, topics);
            }
        });
    }

    void show(final Class<? extends Fragment> fragment, final int topics) {
        // Each button press replaces the whole adapter, so the pager's pages switch to the chosen
        // pillar.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return topics;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment topic = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragment.getName());
                Bundle arguments = new Bundle();
                // Page index 3, for instance, receives val "3".
                arguments.putString("val", String.valueOf(position));
                topic.setArguments(arguments);
                return topic;
            }
        });
    }
}
