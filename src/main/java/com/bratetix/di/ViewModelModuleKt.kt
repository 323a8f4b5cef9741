package com.bratetix.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every entry is a factory, so Koin builds a fresh view model on each lookup and caches nothing
 * here.
 */
val viewModelModule: Module = module {
    factory(definition = SplashActivityViewModelFactory)

    factory(definition = SelectVehicleBrandActivityViewModelFactory)
    factory(definition = SelectVehicleModelActivityViewModelFactory)
    factory(definition = SelectYourVehicleBottomSheetViewModelFactory)
    factory(definition = AddVehicleActivityViewModelFactory)
    factory(definition = VehicleClassActivityViewModelFactory)

    factory(definition = EnterPhoneNumberForVerificationActivityViewModelFactory)

    factory(definition = EnterOtpActivityViewModelFactory)

    factory(definition = LoginActivityViewModelFactory)

    factory(definition = DriverPaymentAddFragmentViewModelFactory)
    factory(definition = DriverPaymentViewFragmentViewModelFactory)

    factory(definition = ImageCaptureAndSelectionViewModelFactory)

    //shared view models
    factory(definition = SharedUserRelatedViewModelFactory)
    // The shared ones are factories too, so one instance is shared only if the caller keeps and
    // reuses it.
    factory(definition = SharedDriverRelatedViewModelFactory)
    factory(definition = SharedOrderRelatedViewModelFactory)

    // history, rating later, earnings and payments (J29-J33)
    factory(definition = MyHiresActivityViewModelFactory)
    factory(definition = MyOrdersActivityViewModelFactory)
    factory(definition = RatingHireActivityViewModelFactory)
    factory(definition = RatingDeliveryActivityViewModelFactory)
    factory(definition = MyEarningActivityViewModelDefinition)
    factory(definition = MyEarningTaxiFragmentViewModelDefinition)
    factory(definition = MyEarningDeliveryFragmentViewModelDefinition)
    factory(definition = MyEarningPaymentFragmentViewModelDefinition)
}
