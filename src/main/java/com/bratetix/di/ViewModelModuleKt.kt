/*
 * Declares the Koin module that registers screen and shared view models as factory definitions:
 * each entry points at an object of type Function2<Scope, ParametersHolder, T>, and Koin calls it
 * with the requesting scope whenever T is requested. Nothing is built when the module loads;
 * repositories are resolved only as a view model is created, so a missing repository definition
 * shows up at that moment. The module has to be loaded into Koin together with definitions for the
 * repositories these factories resolve before any screen injects a view model.
 */
package com.bratetix.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each factory is keyed by the view model type its definition returns, with no qualifier.
 */
val viewModelModule: Module = module {
    // Listed order has no effect on resolution; definitions are looked up by type when requested.
    factory(definition = SplashActivityViewModelFactory)

    factory(definition = SelectVehicleBrandActivityViewModelFactory)
    factory(definition = SelectVehicleModelActivityViewModelFactory)
    factory(definition = SelectYourVehicleBottomSheetViewModelFactory)
    factory(definition = AddVehicleActivityViewModelFactory)
    factory(definition = VehicleClassActivityViewModelFactory)

    factory(definition = EnterPhoneNumberForVerificationActivityViewModelFactory)

    factory(definition = EnterOtpActivityViewModelFactory)

    factory(definition = LoginActivityViewModelFactory)

    // Both payment fragments' factories resolve DriverRepository, as does
    // SharedDriverRelatedViewModelFactory.
    factory(definition = DriverPaymentAddFragmentViewModelFactory)
    factory(definition = DriverPaymentViewFragmentViewModelFactory)

    factory(definition = ImageCaptureAndSelectionViewModelFactory)

    // start and account screens
    factory(definition = SignUpActivityViewModelDefinition)
    factory(definition = ForgotPasswordActivityViewModelDefinition)
    factory(definition = ResetPasswordActivityViewModelDefinition)
    factory(definition = ChangePasswordActivityViewModelDefinition)
    factory(definition = EditProfileActivityViewModelDefinition)
    factory(definition = MainActivityViewModelFactory)

    //shared view models
    factory(definition = SharedUserRelatedViewModelFactory)
    factory(definition = SharedDriverRelatedViewModelFactory)
    // Like the other entries, this shared view model is a factory, so Koin builds a new one each
    // time the definition runs; sharing between screens depends on how callers hold it.
    factory(definition = SharedOrderRelatedViewModelFactory)

    // onboarding, vehicle and bank screens
    factory(definition = AddDriverActivityViewModelDefinition)
    factory(definition = PersonalDocumentActivityViewModelDefinition)
    factory(definition = MyVehicleDetailsActivityViewModelFactory)
    factory(definition = AddBankActivityViewModelDefinition)
    factory(definition = SearchBankActivityViewModelDefinition)
    factory(definition = SearchBranchActivityViewModelDefinition)
    // going online, taxi hires and road trips; the accept sheet also injects the order one
    factory(definition = AcceptNewTaxiHireOperationViewModelFactory)
    factory(definition = AcceptNewDeliverOrderViewModelFactory)
    factory(definition = OnRoadTripActivityViewModelFactory)
    // the shared ones these screens inject (the drivers' status, events, taxi hire and its local record)
    factory(definition = SharedDriverOperationsViewModelDefinition)
    factory(definition = SharedDriverOperationEventsEntityRelatedViewModelFactory)
    factory(definition = SharedTaxiHireRelatedViewModelFactory)
    factory(definition = SharedTaxiEntityRelatedViewModelFactory)
    // delivery: accept an order, on delivery, delivery finish
    factory(definition = SharedOrderEntityRelatedViewModelDefinition)
    factory(definition = SharedRatingRelatedViewModelFactory)
    // history, rating later, earnings and payments
    factory(definition = MyHiresActivityViewModelFactory)
    factory(definition = MyOrdersActivityViewModelFactory)
    factory(definition = RatingHireActivityViewModelFactory)
    factory(definition = RatingDeliveryActivityViewModelFactory)
    factory(definition = MyEarningActivityViewModelDefinition)
    factory(definition = MyEarningTaxiFragmentViewModelDefinition)
    factory(definition = MyEarningDeliveryFragmentViewModelDefinition)
    factory(definition = MyEarningPaymentFragmentViewModelDefinition)
}
