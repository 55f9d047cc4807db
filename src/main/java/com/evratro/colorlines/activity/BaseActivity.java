/*
 * Empty common activity base; BaseFragment checks for it when choosing its container.
 */
package com.evratro.colorlines.activity;

import android.app.Activity;

public abstract class BaseActivity extends Activity {

}
