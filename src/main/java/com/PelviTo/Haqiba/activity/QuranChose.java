/*
 * Lists the surah names from their resource array on the shared list screen. A tap opens an
 * ACTION_VIEW intent for quran_url, filled with the surah's number.
 */
package com.PelviTo.Haqiba.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

/**
 * The 114 surahs; a chosen one opens for reading at quran_url with its number.
 */
public class QuranChose extends Utils {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listScreen(getString(R.string.quran), "", getResources().getStringArray(R.array.surahs))
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Rows are zero-based while surah numbers start at one, so the first row
                        // gives 1 and the 114th row gives 114.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.quran_url, position + 1))));
                    }
                });
    }
}
