/*
 * Koin module that gives every consumer asking for SharedPreferences one private instance, opened
 * from the application context.
 */
package com.bratetix.extensions.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val sharedPreferencesModule = module {
    single<SharedPreferences> {
        androidApplication().getSharedPreferences("storing_app_name_key", Context.MODE_PRIVATE)
    }
}
