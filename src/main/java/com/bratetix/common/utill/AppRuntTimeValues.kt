/*
 * Mutable process-wide flags, false at start and never persisted.
 */
package com.bratetix.common.utill

object AppRuntTimeValues {

    var IS_APP_RELAUNCHING = false


    var IS_OPERATION_ACCEPTANCE_DIALOG_SHOWING = false



}
