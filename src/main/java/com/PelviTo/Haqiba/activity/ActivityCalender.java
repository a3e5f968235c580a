package com.PelviTo.Haqiba.activity;

import com.PelviTo.Haqiba.utils.Utils;

public class ActivityCalender extends Utils {
}
