/*
 * On process start, passes the application to an initialisation call, then stores a new AppPrefs
 * in the static AppPrefs.instance for other classes to read.
 */
package com.evratro.colorlines;

import a.a.a.a.f;

import android.app.Application;

import com.a.a.a_2;
import com.evratro.colorlines.game.AppPrefs;

public class App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        f.a(this, new a_2());

        final AppPrefs prefs = new AppPrefs(this);

        AppPrefs.instance = prefs;
    }
}
