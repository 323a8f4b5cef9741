/*
 * FragmentManager shortcuts that each open a transaction and commit it at once. The replace
 * variants tag the fragment with backStackTag, so findFragmentByTag can find it. The two variants
 * differ only in whether the commit tolerates a saved state. Commits run asynchronously, so the
 * new fragment is not yet attached when these return.
 */
package com.bratetix.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The back stack entry, when asked for, carries the tag as its name.
 */
fun FragmentManager.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    backStackTag: String,
    addToBackStack: Boolean = true
) = beginTransaction().replace(containerViewId, fragment, backStackTag)
    .apply { if (addToBackStack) addToBackStack(backStackTag) }.commit()

/**
 * As replaceFragment, but the commit goes through after the host saved its state.
 */
fun FragmentManager.replaceFragmentAllowStateLoss(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    backStackTag: String,
    addToBackStack: Boolean = true
) = beginTransaction().replace(containerViewId, fragment, backStackTag)
    .apply { if (addToBackStack) addToBackStack(backStackTag) }.commitAllowingStateLoss()

/**
 * Adds a fragment with no container, such as a dialog fragment, even after the host saved its state.
 */
fun FragmentManager.addFragmentAllowingLoss(fragment: Fragment, tag: String) =
    beginTransaction().add(fragment, tag).commitAllowingStateLoss()

/**
 * The fragment now in that container, or null if it holds none.
 */
fun FragmentManager.currentFragment(@IdRes containerViewId: Int): Fragment? =
    findFragmentById(containerViewId)
