package com.PelviTo.Haqiba.activity;

import com.PelviTo.Haqiba.utils.Utils;

public class ActivityNamesList extends Utils {
}
