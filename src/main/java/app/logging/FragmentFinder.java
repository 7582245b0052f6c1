/*
 * Reuses an existing fragment whose class and arguments match a request, or else creates a new
 * one. Candidates must be exactly fragmentClass and have arguments, and every argument key they
 * hold must map to an equal value in the requested bundle. The first match in list order wins.
 * With no match, it builds an instance through the no-arg constructor and gives it the bundle.
 */
package app.logging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

public final class FragmentFinder {

    public static <T extends Fragment> T findOrCreateFragment(
            List<Fragment> fragments,
            Class<T> fragmentClass,
            @NonNull Bundle bundle
    ) {

        for (Fragment fragment : fragments) {
            // This is an exact class comparison, so subclasses of fragmentClass are never reused.
            if (!fragment.getClass().equals(fragmentClass)) {
                continue;
            }

            Bundle fragmentBundle = fragment.getArguments();
            // Fragments without arguments are never reused, even when the requested bundle is
            // empty.
            if (fragmentBundle == null) {
                continue;
            }

            boolean allMatch = true;
            // Only the existing fragment's keys are checked, so extra requested keys are ignored.
            // Example: existing {id=5} matches requested {id=5, tab=2}, but existing {id=5, tab=2}
            // does not match {id=5}.
            for (String key : fragmentBundle.keySet()) {
                Object expectedValue = fragmentBundle.get(key);
                Object actualValue = bundle.get(key);

                // Equality is checked both ways, and null equals only null. A key missing from the
                // request reads as null and matches only a stored null.
                boolean valuesEqual =
                        (expectedValue == null || expectedValue.equals(actualValue))
                                && (actualValue == null || actualValue.equals(expectedValue));

                if (!valuesEqual) {
                    allMatch = false;
                    break;
                }
            }

            if (allMatch) {
                @SuppressWarnings("unchecked")
                T result = (T) fragment;
                return result;
            }
        }

        try {
            // Needs a public no-arg constructor; any failure makes the method return null.
            T newFragment = fragmentClass.newInstance();
            newFragment.setArguments(bundle);
            return newFragment;
        } catch (Exception e) {
            return null;
        }
    }
}
