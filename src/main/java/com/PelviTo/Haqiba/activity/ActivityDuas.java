package com.PelviTo.Haqiba.activity;

import com.PelviTo.Haqiba.utils.Utils;

public class ActivityDuas extends Utils {
}
