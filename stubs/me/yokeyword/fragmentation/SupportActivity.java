/*
 * Replacement for me.yokeyword.fragmentation.SupportActivity (not served here): an AppCompatActivity with the
 * fragment helpers the app's activities call (loadRootFragment, findFragment, onBackPressedSupport), done with
 * androidx FragmentManager transactions. Fragments are added with their class name as tag.
 */
package me.yokeyword.fragmentation;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    /**
     * Puts the first fragment into the container (not on the back stack). The transaction runs at once when the
     * FragmentManager allows it, so findFragment sees the fragment right after this call.
     */
    public void loadRootFragment(@IdRes int containerId, Fragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction()
                .replace(containerId, toFragment, toFragment.getClass().getName());
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // Called while the FragmentManager is running other transactions: queue it instead.
            fm.beginTransaction()
                    .replace(containerId, toFragment, toFragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    /** The added fragment of exactly this class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment byTag = fm.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && byTag.getClass() == fragmentClass) {
            return (T) byTag;
        }
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** Pops the fragment back stack when it has entries, otherwise finishes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
