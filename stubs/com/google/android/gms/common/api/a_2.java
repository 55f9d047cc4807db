package com.google.android.gms.common.api;

import java.util.List;

/**
 * Stand-in for Play services' Api: a names the scopes the API implies.
 */
public final class a_2 {

    /** The API's client builder, reduced to the scopes it implies. */
    public static final class Builder {

        private final List<Scope> scopes;

        Builder(final List<Scope> scopes) {
            this.scopes = scopes;
        }

        /** The scopes the API implies. */
        public final List<Scope> b() {
            return scopes;
        }
    }

    public final Builder a;

    public a_2(final List<Scope> impliedScopes) {
        a = new Builder(impliedScopes);
    }
}
