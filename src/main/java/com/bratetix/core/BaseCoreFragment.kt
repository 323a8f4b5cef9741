/*
 * Fragment base that gives subclasses shortcuts into the host BaseCoreActivity: a grey warning
 * snackbar, local broadcast registration, message and progress dialogs, and fragment replacement.
 * The activity reference is set in onAttach. Each forwarding call is null-safe, so a call made
 * before attach is silently skipped. Only one warning snackbar is tracked at a time.
 */
package com.bratetix.core

import android.content.BroadcastReceiver
import android.content.Context

import androidx.fragment.app.Fragment

import com.bratetix.extensions.getColorFromThisResourceId
import com.bratetix.extensions.replaceFragment
import com.bratetix.extensions.snackBar
import com.google.android.material.snackbar.Snackbar

open class BaseCoreFragment : Fragment() {

     private var mBaseCoreActivity : BaseCoreActivity? = null
     private var mWarningRelatedSnackBar : Snackbar? = null

     override fun onAttach(context : Context) {
          super.onAttach(context)
          // Precondition: the hosting activity extends BaseCoreActivity, otherwise attaching
          // throws ClassCastException.
          mBaseCoreActivity = context as BaseCoreActivity
     }

     fun showSnackBarForWarning(messageContent : String) {
          // Dismissing the previous warning first keeps rapid warnings from queueing up; only the
          // newest is shown.
          mWarningRelatedSnackBar?.dismiss()
          mWarningRelatedSnackBar = mBaseCoreActivity?.snackBar(messageContent, Snackbar.LENGTH_SHORT)
          // The grey tint is applied after the snackbar is built and before show, so it is visible
          // from the first frame.
          mWarningRelatedSnackBar?.setBackgroundTint(getColorFromThisResourceId(R.color.colorGray))
          mWarningRelatedSnackBar?.show()
     }

     fun registerLocalBroadcast(
          broadcastReceiver : BroadcastReceiver,
          intentFilterAction : String) {

          // Named arguments pin each value to the right parameter in the activity method.
          mBaseCoreActivity?.registerLocalBroadcast(broadcastReceiver = broadcastReceiver , intentFilterAction = intentFilterAction )
     }

     fun unRegisterLocalBroadcast(broadcastReceiver : BroadcastReceiver) {
          mBaseCoreActivity?.unRegisterLocalBroadcast(broadcastReceiver)
     }

     fun showMessageDialogWithOkAction(
          message : String?,
          okAction: (() -> Unit)? = null,
          isCancellable : Boolean = false
     ) {
          mBaseCoreActivity?.showMessageDialogWithOkAction(message,okAction, isCancellable)
     }

     fun showMessageDialogWithPositiveAndNegativeAction(
          message : String?,
          okAction: (() -> Unit)? = null,
          okActionText : String,
          isCancellable : Boolean = false,
          negativeAction : (() -> Unit)? = null,
          negativeText : String?
     ) {
          // Parameter order here already matches the activity's, so values pass straight through.
          mBaseCoreActivity?.showMessageDialogWithPositiveAndNegativeAction(message, okAction, okActionText ,isCancellable ,negativeAction, negativeText)
     }

     // show progress dialog
     fun showProgressDialog() {
          mBaseCoreActivity?.showProgressDialog()
     }

     // hide progress dialog
     fun hideProgressDialog() {
          mBaseCoreActivity?.hideProgressDialog()
     }

     fun replaceCurrentFragment(
          fragment: Fragment,
          tag : String,
          containerViewId: Int,
          addToBackStack: Boolean = true){
          // Uses the activity's fragment manager, not the child one, so containerViewId must be a
          // view in the activity layout; when the fragment is detached, activity is null and
          // nothing happens.
          activity?.supportFragmentManager?.replaceFragment(containerViewId,fragment,tag, addToBackStack = addToBackStack)
     }
}
