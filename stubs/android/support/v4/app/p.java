package android.support.v4.app;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment: the platform Fragment, whose lifecycle calls it
 * hands on to a(Bundle) on creation, inflateView for the view, n() on resume and o() on pause.
 */
public class p extends Fragment {

    /** The fragment manager this fragment belongs to. */
    protected z B;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B = new z(getFragmentManager());
        a(savedInstanceState);
    }

    public void a(final Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    public View inflateView(final LayoutInflater inflater, final ViewGroup container) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        n();
    }

    public void n() {
    }

    @Override
    public void onPause() {
        super.onPause();
        o();
    }

    public void o() {
    }

    /** The host activity as a Context. */
    public final Context f() {
        return getActivity();
    }

    /** The host activity. */
    public final s g() {
        return (s) getActivity();
    }

    public final Resources h() {
        return getResources();
    }
}
