package android.support.v7.a;

/**
 * Stand-in for the support library's AppCompatActivity: adds nothing to the fragment activity.
 */
public class s extends android.support.v4.app.s {
}
