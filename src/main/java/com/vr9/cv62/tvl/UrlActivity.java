package com.vr9.cv62.tvl;

import android.app.Activity;

public class UrlActivity extends Activity {
}
