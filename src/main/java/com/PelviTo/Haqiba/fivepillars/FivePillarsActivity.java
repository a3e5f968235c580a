package com.PelviTo.Haqiba.fivepillars;

import com.PelviTo.Haqiba.utils.Utils;

public class FivePillarsActivity extends Utils {
}
