package com.evratro.colorlines.activity;

import android.support.v7.a.s;

/**
 * Fragments check for this type to decide which container they show into.
 */
public abstract class BaseActivity extends s {

}
