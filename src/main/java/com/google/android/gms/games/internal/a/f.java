/*
 * Implements two interface methods over an API client. One passes leaderboardId and score to the
 * object from c_2.a, doing nothing when that is null and logging if the remote call throws
 * RemoteException. The other returns the Intent from c_2.a(gc).m().
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.c_2;
import com.google.android.gms.games.internal.b_2;

public final class f implements com.google.android.gms.games.c.a_2 {
    @Override
    public final void a(com.google.android.gms.common.api.p apiClient, String leaderboardId, long score) {
        b_2 client = c_2.a(apiClient, false);
        if (client != null) {
            try {
                ((com.google.android.gms.games.internal.l) client.k()).a(null, leaderboardId, score, null);
            } catch (RemoteException e) {
                com.google.android.gms.games.internal.e.a("LeaderboardsImpl", "service died");
            }
        }
    }

    @Override
    public final Intent a(com.google.android.gms.common.api.p gc) {
        return c_2.a(gc).m();
    }
}
