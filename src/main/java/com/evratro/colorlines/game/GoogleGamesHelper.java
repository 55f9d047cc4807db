/*
 * Builds one games-service client in the constructor from an Activity and keeps it in client for
 * later calls. The helper passes itself to the builder as its field f, which goes with its
 * implementing s. submitScore sends a score to the leaderboard picked by board side. It does so
 * only while client.c() returns true, and otherwise drops the score without any report.
 */
package com.evratro.colorlines.game;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.b.br;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.s;
import com.google.android.gms.games.c_2;

import java.util.List;

public final class GoogleGamesHelper implements s {

    public static GoogleGamesHelper instance;

    public p client;

    public GoogleGamesHelper(Context ctx) {
        q builder = new q(ctx);
        // ctx must be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) ctx;
        br activityHelper = new br(activity);
        com.google.android.gms.common.internal.c.b(true, "clientId must be non-negative");
        builder.e = 0;
        builder.f = this;
        builder.d = activityHelper;
        com.google.android.gms.common.api.a_2 gamesApi = c_2.c_3;
        com.google.android.gms.common.internal.c.a(gamesApi, "Api must not be null");
        // The games API is registered with null options. Its scopes are copied into both builder.b
        // and builder.a, and then builder.a alone also receives c_2.b.
        builder.c_3.put(gamesApi, null);
        List scopes = gamesApi.a.b();
        builder.b.addAll(scopes);
        builder.a.addAll(scopes);
        Scope gamesScope = c_2.b;
        com.google.android.gms.common.internal.c.a(gamesScope, "Scope must not be null");
        builder.a.add(gamesScope);
        client = builder.b();
    }

    @Override
    public final void a(ConnectionResult connectionResult) {
        new StringBuilder("onConnectionFailed: connectionResult.toString() = ").append(connectionResult.toString());
        BoardUtils.doNothing();
    }

    /**
     * boardSide goes through BoardUtils.getLeaderboardId, so a side other than 5 or 7 posts to the
     * 9x9 leaderboard.
     */
    public final void submitScore(Context context, int score, int boardSide) {
        if (client.c()) {
            c_2.j.a(client, BoardUtils.getLeaderboardId(context, boardSide), score);
        }
    }
}
