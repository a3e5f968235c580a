package com.PelviTo.Haqiba.activity;

import com.PelviTo.Haqiba.utils.Utils;

public class ActivityQibla extends Utils {
}
