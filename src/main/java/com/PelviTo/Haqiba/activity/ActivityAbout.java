package com.PelviTo.Haqiba.activity;

import com.PelviTo.Haqiba.utils.Utils;

public class ActivityAbout extends Utils {
}
