/*
 * Replacement for me.yokeyword.fragmentation.SupportFragment (not served here): an androidx Fragment that keeps
 * its host activity in _mActivity from onAttach on, as the app's fragments read it.
 */
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment {

    /** The host activity, set when the fragment is attached. */
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }
}
