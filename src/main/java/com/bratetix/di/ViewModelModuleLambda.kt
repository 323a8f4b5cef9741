/*
 * Registers view model classes with a Koin Module by building each Koin definition by hand, one
 * block per class. Each block makes a Definition lambda that calls the constructor with one get()
 * per parameter. It wraps that lambda in a BeanDefinition of kind Factory in the root scope, with
 * a null qualifier and no secondary types, then in a FactoryInstanceFactory, and indexes it in the
 * module under the class. Nothing is built while invoke runs: a lambda runs only when its class is
 * resolved, and every resolution creates a new object. The file-level Suppress and OptIn let this
 * file use Koin declarations that are internal or marked KoinInternalApi, so changes in those Koin
 * internals surface here at compile time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package com.bratetix.di

import com.bratetix.ui.MainActivityViewModel
import com.bratetix.ui.accept_new_operation.AcceptNewDeliverOrderViewModel
import com.bratetix.ui.accept_new_operation.AcceptNewTaxiHireOperationViewModel
import com.bratetix.ui.add_driver.AddDriverActivityViewModel
import com.bratetix.ui.add_vehicle.AddVehicleActivityViewModel
import com.bratetix.ui.bank.add_bank.AddBankActivityViewModel
import com.bratetix.ui.bank.search_bank.SearchBankActivityViewModel
import com.bratetix.ui.bank.search_branch.SearchBranchActivityViewModel
import com.bratetix.ui.change_password.ChangePasswordActivityViewModel
import com.bratetix.ui.commonVm.SharedDriverOperationEventsEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedDriverOperationsViewModel
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import com.bratetix.ui.commonVm.SharedOrderEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedOrderRelatedViewModel
import com.bratetix.ui.commonVm.SharedRatingRelatedViewModel
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import com.bratetix.ui.commonVm.SharedUserRelatedViewModel
import com.bratetix.ui.driver_payment_receipt.receipt_add.DriverPaymentAddFragmentViewModel
import com.bratetix.ui.driver_payment_receipt.receipt_view.DriverPaymentViewFragmentViewModel
import com.bratetix.ui.edit_profile.EditProfileActivityViewModel
import com.bratetix.ui.enter_otp.EnterOtpActivityViewModel
import com.bratetix.ui.enter_phone_number.EnterPhoneNumberForVerificationActivityViewModel
import com.bratetix.ui.forgot_password.ForgotPasswordActivityViewModel
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionViewModel
import com.bratetix.ui.login.LoginActivityViewModel
import com.bratetix.ui.my_earning.MyEarningActivityViewModel
import com.bratetix.ui.my_earning.delivery.MyEarningDeliveryFragmentViewModel
import com.bratetix.ui.my_earning.payment.MyEarningPaymentFragmentViewModel
import com.bratetix.ui.my_earning.taxi.MyEarningTaxiFragmentViewModel
import com.bratetix.ui.my_hires.MyHiresActivityViewModel
import com.bratetix.ui.my_orders.MyOrdersActivityViewModel
import com.bratetix.ui.my_vehicle_details.MyVehicleDetailsActivityViewModel
import com.bratetix.ui.personal_document.PersonalDocumentActivityViewModel
import com.bratetix.ui.rating.delivery_rating.RatingDeliveryActivityViewModel
import com.bratetix.ui.rating.hire_rating.RatingHireActivityViewModel
import com.bratetix.ui.reset_password.ResetPasswordActivityViewModel
import com.bratetix.ui.road_trip.OnRoadTripActivityViewModel
import com.bratetix.ui.select_vehicle_brand.SelectVehicleBrandActivityViewModel
import com.bratetix.ui.select_vehicle_model.SelectVehicleModelActivityViewModel
import com.bratetix.ui.select_your_vehicle.SelectYourVehicleBottomSheetViewModel
import com.bratetix.ui.sign_up.SignUpActivityViewModel
import com.bratetix.ui.splash.SplashActivityViewModel
import com.bratetix.ui.vehicle_class.VehicleClassActivityViewModel

import kotlin.reflect.KClass

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * A stateless singleton whose only behaviour is invoke, so it can be called as
 * ViewModelModuleLambda(module) on any Module, or passed wherever a function from Module to Unit
 * is accepted. Running it twice on the same module repeats every registration under the same keys.
 */
internal object ViewModelModuleLambda : Function1<Module, Unit> {
	/**
	 * Adds one factory per view model to the given module and returns nothing; the module still
	 * has to be loaded into a Koin application before any of these classes can be resolved through
	 * it.
	 */
	override fun invoke(module: Module) {
		// The Definition lambda runs with a Scope receiver and a ParametersHolder argument. The
		// constructor arguments come from the scope; parameters a caller passes at resolution time
		// are dropped.
		val splashFunction: Definition<SplashActivityViewModel> = {
			SplashActivityViewModel(get(), get(), get(), get())
		}
		// Giving the definition the root scope's qualifier places it in the root scope, so callers
		// can resolve it without opening a custom scope first.
		val splashQualified = ScopeRegistry.rootScopeQualifier
		// Factory kind means the container keeps no instance. Each lookup runs splashFunction
		// again, returns a new SplashActivityViewModel and repeats its four get() calls.
		val splashKind = Kind.Factory
		// With no secondary types, the definition is found only by SplashActivityViewModel itself.
		// A request for a superclass or interface the class may have does not reach it.
		val splashList = emptyList<KClass<*>>()
		// The arguments are, in order, scope qualifier, primary type, qualifier, lambda, kind and
		// secondary types. The null qualifier makes this the unnamed definition, so callers
		// resolve it by type alone without passing a name.
		val splashDefinition = BeanDefinition(splashQualified , SplashActivityViewModel::class, null, splashFunction, splashKind, splashList)
		// The instance factory is what the container calls on each lookup: it runs the definition
		// lambda against the requesting scope and, being a factory, stores nothing between calls.
		val splashFactory = FactoryInstanceFactory<SplashActivityViewModel>(splashDefinition)
		// Stores the factory in the module's mappings under a key built from the primary type, the
		// null qualifier and the root scope qualifier. This is the step that makes the definition
		// findable once the module is loaded; the values built above have no effect without it.
		module.indexPrimaryType(splashFactory)
		// Groups the module with its factory, the pairing Koin's DSL hands back for a definition;
		// the registration itself was already completed by the previous line.
		val splashPair = Pair(module, splashFactory)

		// Three get() calls, each typed by the matching constructor parameter through inference.
		// If one of those types has no definition in the loaded modules, Koin throws its
		// resolution exception when a LoginActivityViewModel is requested, not while this module
		// is being built.
		val loginFunction: Definition<LoginActivityViewModel> = {
			LoginActivityViewModel(get(), get(), get())
		}
		val loginQualified = ScopeRegistry.rootScopeQualifier
		val loginKind = Kind.Factory
		val loginList = emptyList<KClass<*>>()
		val loginDefinition = BeanDefinition(loginQualified , LoginActivityViewModel::class, null, loginFunction, loginKind, loginList)
		val loginFactory = FactoryInstanceFactory<LoginActivityViewModel>(loginDefinition)
		module.indexPrimaryType(loginFactory)
		val loginPair = Pair(module, loginFactory)

		// Because each get() takes its type from the constructor parameter, changing a parameter's
		// type needs no edit here as long as the new type has a definition. Adding or removing a
		// parameter does need a get() added or removed.
		val signUpFunction: Definition<SignUpActivityViewModel> = {
			SignUpActivityViewModel(get(), get(), get())
		}
		val signUpQualified = ScopeRegistry.rootScopeQualifier
		val signUpKind = Kind.Factory
		val signUpList = emptyList<KClass<*>>()
		val signUpDefinition = BeanDefinition(signUpQualified , SignUpActivityViewModel::class, null, signUpFunction, signUpKind, signUpList)
		val signUpFactory = FactoryInstanceFactory<SignUpActivityViewModel>(signUpDefinition)
		module.indexPrimaryType(signUpFactory)
		val signUpPair = Pair(module, signUpFactory)

		// One dependency. The Factory kind gives a new instance on every Koin lookup, so two
		// lookups never return the same SharedRatingRelatedViewModel; any sharing between screens
		// comes from where the caller keeps the result.
		val sharedRatingFunction: Definition<SharedRatingRelatedViewModel> = {
			SharedRatingRelatedViewModel(get())
		}
		val sharedRatingQualified = ScopeRegistry.rootScopeQualifier
		val sharedRatingKind = Kind.Factory
		val sharedRatingList = emptyList<KClass<*>>()
		val sharedRatingDefinition = BeanDefinition(sharedRatingQualified , SharedRatingRelatedViewModel::class, null, sharedRatingFunction, sharedRatingKind, sharedRatingList)
		val sharedRatingFactory = FactoryInstanceFactory<SharedRatingRelatedViewModel>(sharedRatingDefinition)
		module.indexPrimaryType(sharedRatingFactory)
		val sharedRatingPair = Pair(module, sharedRatingFactory)

		// Same one-dependency shape as the rating block above; the two rating view models are
		// separate definitions with separate keys, so neither can be resolved by asking for the
		// other.
		val ratingDeliveryFunction: Definition<RatingDeliveryActivityViewModel> = {
			RatingDeliveryActivityViewModel(get())
		}
		val ratingDeliveryQualified = ScopeRegistry.rootScopeQualifier
		val ratingDeliveryKind = Kind.Factory
		val ratingDeliveryList = emptyList<KClass<*>>()
		// The primary type is passed as an untyped class reference, so a class here that differs
		// from the lambda's result still compiles. The factory would then be indexed under that
		// other class, and a lookup for RatingDeliveryActivityViewModel would not find this
		// definition.
		val ratingDeliveryDefinition = BeanDefinition(ratingDeliveryQualified , RatingDeliveryActivityViewModel::class, null, ratingDeliveryFunction, ratingDeliveryKind, ratingDeliveryList)
		val ratingDeliveryFactory = FactoryInstanceFactory<RatingDeliveryActivityViewModel>(ratingDeliveryDefinition)
		module.indexPrimaryType(ratingDeliveryFactory)
		val ratingDeliveryPair = Pair(module, ratingDeliveryFactory)

		// When copying a block to add a view model, rename every local and change the class in the
		// lambda, the BeanDefinition and the FactoryInstanceFactory together, for the reason given
		// for the rating delivery definition.
		val ratingHireFunction: Definition<RatingHireActivityViewModel> = {
			RatingHireActivityViewModel(get())
		}
		val ratingHireQualified = ScopeRegistry.rootScopeQualifier
		val ratingHireKind = Kind.Factory
		val ratingHireList = emptyList<KClass<*>>()
		val ratingHireDefinition = BeanDefinition(ratingHireQualified , RatingHireActivityViewModel::class, null, ratingHireFunction, ratingHireKind, ratingHireList)
		val ratingHireFactory = FactoryInstanceFactory<RatingHireActivityViewModel>(ratingHireDefinition)
		// Each block in this invoke indexes a different class, so no two keys here collide.
		// Another definition elsewhere for RatingHireActivityViewModel with a null qualifier in
		// the root scope would map to this same key.
		module.indexPrimaryType(ratingHireFactory)
		val ratingHirePair = Pair(module, ratingHireFactory)

		// MyHiresActivityViewModel and MyOrdersActivityViewModel below each take a single
		// dependency, resolved on every creation since both are factories.
		val myHiresFunction: Definition<MyHiresActivityViewModel> = {
			MyHiresActivityViewModel(get())
		}
		val myHiresQualified = ScopeRegistry.rootScopeQualifier
		val myHiresKind = Kind.Factory
		val myHiresList = emptyList<KClass<*>>()
		val myHiresDefinition = BeanDefinition(myHiresQualified , MyHiresActivityViewModel::class, null, myHiresFunction, myHiresKind, myHiresList)
		val myHiresFactory = FactoryInstanceFactory<MyHiresActivityViewModel>(myHiresDefinition)
		module.indexPrimaryType(myHiresFactory)
		val myHiresPair = Pair(module, myHiresFactory)

		val myOrdersFunction: Definition<MyOrdersActivityViewModel> = {
			MyOrdersActivityViewModel(get())
		}
		val myOrdersQualified = ScopeRegistry.rootScopeQualifier
		val myOrdersKind = Kind.Factory
		val myOrdersList = emptyList<KClass<*>>()
		val myOrdersDefinition = BeanDefinition(myOrdersQualified , MyOrdersActivityViewModel::class, null, myOrdersFunction, myOrdersKind, myOrdersList)
		val myOrdersFactory = FactoryInstanceFactory<MyOrdersActivityViewModel>(myOrdersDefinition)
		module.indexPrimaryType(myOrdersFactory)
		val myOrdersPair = Pair(module, myOrdersFactory)

		// Single-dependency definition; like the others, it is indexed only under its own class
		// and built fresh per lookup.
		val myVehicleDetailsFunction: Definition<MyVehicleDetailsActivityViewModel> = {
			MyVehicleDetailsActivityViewModel(get())
		}
		val myVehicleDetailsQualified = ScopeRegistry.rootScopeQualifier
		val myVehicleDetailsKind = Kind.Factory
		val myVehicleDetailsList = emptyList<KClass<*>>()
		val myVehicleDetailsDefinition = BeanDefinition(myVehicleDetailsQualified , MyVehicleDetailsActivityViewModel::class, null, myVehicleDetailsFunction, myVehicleDetailsKind, myVehicleDetailsList)
		val myVehicleDetailsFactory = FactoryInstanceFactory<MyVehicleDetailsActivityViewModel>(myVehicleDetailsDefinition)
		module.indexPrimaryType(myVehicleDetailsFactory)
		val myVehicleDetailsPair = Pair(module, myVehicleDetailsFactory)

		// Registered exactly like the activity view models: nothing in a definition ties it to an
		// activity, fragment or bottom sheet, so the hosting component matters only to the caller
		// that resolves it.
		val selectYourVehicleFunction: Definition<SelectYourVehicleBottomSheetViewModel> = {
			SelectYourVehicleBottomSheetViewModel(get())
		}
		val selectYourVehicleQualified = ScopeRegistry.rootScopeQualifier
		val selectYourVehicleKind = Kind.Factory
		val selectYourVehicleList = emptyList<KClass<*>>()
		val selectYourVehicleDefinition = BeanDefinition(selectYourVehicleQualified , SelectYourVehicleBottomSheetViewModel::class, null, selectYourVehicleFunction, selectYourVehicleKind, selectYourVehicleList)
		val selectYourVehicleFactory = FactoryInstanceFactory<SelectYourVehicleBottomSheetViewModel>(selectYourVehicleDefinition)
		module.indexPrimaryType(selectYourVehicleFactory)
		val selectYourVehiclePair = Pair(module, selectYourVehicleFactory)

		val vehicleClassFunction: Definition<VehicleClassActivityViewModel> = {
			VehicleClassActivityViewModel(get())
		}
		val vehicleClassQualified = ScopeRegistry.rootScopeQualifier
		val vehicleClassKind = Kind.Factory
		val vehicleClassList = emptyList<KClass<*>>()
		val vehicleClassDefinition = BeanDefinition(vehicleClassQualified , VehicleClassActivityViewModel::class, null, vehicleClassFunction, vehicleClassKind, vehicleClassList)
		val vehicleClassFactory = FactoryInstanceFactory<VehicleClassActivityViewModel>(vehicleClassDefinition)
		module.indexPrimaryType(vehicleClassFactory)
		val vehicleClassPair = Pair(module, vehicleClassFactory)

		// Two dependencies, resolved in parameter order by type; if both parameters share a type,
		// both get() calls hit the same definition.
		val sharedOrderFunction: Definition<SharedOrderRelatedViewModel> = {
			SharedOrderRelatedViewModel(get(), get())
		}
		val sharedOrderQualified = ScopeRegistry.rootScopeQualifier
		val sharedOrderKind = Kind.Factory
		val sharedOrderList = emptyList<KClass<*>>()
		val sharedOrderDefinition = BeanDefinition(sharedOrderQualified , SharedOrderRelatedViewModel::class, null, sharedOrderFunction, sharedOrderKind, sharedOrderList)
		val sharedOrderFactory = FactoryInstanceFactory<SharedOrderRelatedViewModel>(sharedOrderDefinition)
		module.indexPrimaryType(sharedOrderFactory)
		val sharedOrderPair = Pair(module, sharedOrderFactory)

		// Three dependencies, each resolved anew on every creation unless its own definition is a
		// singleton, in which case all view models asking for it receive one shared object.
		val enterPhoneNumberFunction: Definition<EnterPhoneNumberForVerificationActivityViewModel> = {
			EnterPhoneNumberForVerificationActivityViewModel(get(), get(), get())
		}
		val enterPhoneNumberQualified = ScopeRegistry.rootScopeQualifier
		val enterPhoneNumberKind = Kind.Factory
		val enterPhoneNumberList = emptyList<KClass<*>>()
		val enterPhoneNumberDefinition = BeanDefinition(enterPhoneNumberQualified , EnterPhoneNumberForVerificationActivityViewModel::class, null, enterPhoneNumberFunction, enterPhoneNumberKind, enterPhoneNumberList)
		val enterPhoneNumberFactory = FactoryInstanceFactory<EnterPhoneNumberForVerificationActivityViewModel>(enterPhoneNumberDefinition)
		module.indexPrimaryType(enterPhoneNumberFactory)
		val enterPhoneNumberPair = Pair(module, enterPhoneNumberFactory)

		// Three get() calls as for the phone-number view model above; the two definitions share no
		// state through this module beyond whatever their resolved dependencies share.
		val enterOtpFunction: Definition<EnterOtpActivityViewModel> = {
			EnterOtpActivityViewModel(get(), get(), get())
		}
		val enterOtpQualified = ScopeRegistry.rootScopeQualifier
		val enterOtpKind = Kind.Factory
		val enterOtpList = emptyList<KClass<*>>()
		val enterOtpDefinition = BeanDefinition(enterOtpQualified , EnterOtpActivityViewModel::class, null, enterOtpFunction, enterOtpKind, enterOtpList)
		val enterOtpFactory = FactoryInstanceFactory<EnterOtpActivityViewModel>(enterOtpDefinition)
		module.indexPrimaryType(enterOtpFactory)
		val enterOtpPair = Pair(module, enterOtpFactory)

		// The vehicle brand, add vehicle and vehicle model view models that follow each take one
		// dependency and are independent registrations.
		val selectVehicleBrandFunction: Definition<SelectVehicleBrandActivityViewModel> = {
			SelectVehicleBrandActivityViewModel(get())
		}
		val selectVehicleBrandQualified = ScopeRegistry.rootScopeQualifier
		val selectVehicleBrandKind = Kind.Factory
		val selectVehicleBrandList = emptyList<KClass<*>>()
		val selectVehicleBrandDefinition = BeanDefinition(selectVehicleBrandQualified , SelectVehicleBrandActivityViewModel::class, null, selectVehicleBrandFunction, selectVehicleBrandKind, selectVehicleBrandList)
		val selectVehicleBrandFactory = FactoryInstanceFactory<SelectVehicleBrandActivityViewModel>(selectVehicleBrandDefinition)
		module.indexPrimaryType(selectVehicleBrandFactory)
		val selectVehicleBrandPair = Pair(module, selectVehicleBrandFactory)

		val addVehicleFunction: Definition<AddVehicleActivityViewModel> = {
			AddVehicleActivityViewModel(get())
		}
		val addVehicleQualified = ScopeRegistry.rootScopeQualifier
		val addVehicleKind = Kind.Factory
		val addVehicleList = emptyList<KClass<*>>()
		val addVehicleDefinition = BeanDefinition(addVehicleQualified , AddVehicleActivityViewModel::class, null, addVehicleFunction, addVehicleKind, addVehicleList)
		val addVehicleFactory = FactoryInstanceFactory<AddVehicleActivityViewModel>(addVehicleDefinition)
		module.indexPrimaryType(addVehicleFactory)
		val addVehiclePair = Pair(module, addVehicleFactory)

		val selectVehicleModelFunction: Definition<SelectVehicleModelActivityViewModel> = {
			SelectVehicleModelActivityViewModel(get())
		}
		val selectVehicleModelQualified = ScopeRegistry.rootScopeQualifier
		val selectVehicleModelKind = Kind.Factory
		val selectVehicleModelList = emptyList<KClass<*>>()
		val selectVehicleModelDefinition = BeanDefinition(selectVehicleModelQualified , SelectVehicleModelActivityViewModel::class, null, selectVehicleModelFunction, selectVehicleModelKind, selectVehicleModelList)
		val selectVehicleModelFactory = FactoryInstanceFactory<SelectVehicleModelActivityViewModel>(selectVehicleModelDefinition)
		module.indexPrimaryType(selectVehicleModelFactory)
		val selectVehicleModelPair = Pair(module, selectVehicleModelFactory)

		// One dependency; like every definition here, creating this view model runs no code in
		// this module other than the constructor call in the lambda.
		val imageCaptureFunction: Definition<ImageCaptureAndSelectionViewModel> = {
			ImageCaptureAndSelectionViewModel(get())
		}
		val imageCaptureQualified = ScopeRegistry.rootScopeQualifier
		val imageCaptureKind = Kind.Factory
		val imageCaptureList = emptyList<KClass<*>>()
		val imageCaptureDefinition = BeanDefinition(imageCaptureQualified , ImageCaptureAndSelectionViewModel::class, null, imageCaptureFunction, imageCaptureKind, imageCaptureList)
		val imageCaptureFactory = FactoryInstanceFactory<ImageCaptureAndSelectionViewModel>(imageCaptureDefinition)
		module.indexPrimaryType(imageCaptureFactory)
		val imageCapturePair = Pair(module, imageCaptureFactory)

		// The payment add and payment view fragment view models are separate factories, so each
		// fragment resolving its own class gets its own object.
		val driverPaymentAddFunction: Definition<DriverPaymentAddFragmentViewModel> = {
			DriverPaymentAddFragmentViewModel(get())
		}
		val driverPaymentAddQualified = ScopeRegistry.rootScopeQualifier
		val driverPaymentAddKind = Kind.Factory
		val driverPaymentAddList = emptyList<KClass<*>>()
		val driverPaymentAddDefinition = BeanDefinition(driverPaymentAddQualified , DriverPaymentAddFragmentViewModel::class, null, driverPaymentAddFunction, driverPaymentAddKind, driverPaymentAddList)
		val driverPaymentAddFactory = FactoryInstanceFactory<DriverPaymentAddFragmentViewModel>(driverPaymentAddDefinition)
		module.indexPrimaryType(driverPaymentAddFactory)
		val driverPaymentAddPair = Pair(module, driverPaymentAddFactory)

		val driverPaymentViewFunction: Definition<DriverPaymentViewFragmentViewModel> = {
			DriverPaymentViewFragmentViewModel(get())
		}
		val driverPaymentViewQualified = ScopeRegistry.rootScopeQualifier
		val driverPaymentViewKind = Kind.Factory
		val driverPaymentViewList = emptyList<KClass<*>>()
		val driverPaymentViewDefinition = BeanDefinition(driverPaymentViewQualified , DriverPaymentViewFragmentViewModel::class, null, driverPaymentViewFunction, driverPaymentViewKind, driverPaymentViewList)
		val driverPaymentViewFactory = FactoryInstanceFactory<DriverPaymentViewFragmentViewModel>(driverPaymentViewDefinition)
		module.indexPrimaryType(driverPaymentViewFactory)
		val driverPaymentViewPair = Pair(module, driverPaymentViewFactory)

		// Single-dependency definition registered in the root scope with no qualifier.
		val sharedUserFunction: Definition<SharedUserRelatedViewModel> = {
			SharedUserRelatedViewModel(get())
		}
		val sharedUserQualified = ScopeRegistry.rootScopeQualifier
		val sharedUserKind = Kind.Factory
		val sharedUserList = emptyList<KClass<*>>()
		val sharedUserDefinition = BeanDefinition(sharedUserQualified , SharedUserRelatedViewModel::class, null, sharedUserFunction, sharedUserKind, sharedUserList)
		val sharedUserFactory = FactoryInstanceFactory<SharedUserRelatedViewModel>(sharedUserDefinition)
		module.indexPrimaryType(sharedUserFactory)
		val sharedUserPair = Pair(module, sharedUserFactory)

		val sharedDriverFunction: Definition<SharedDriverRelatedViewModel> = {
			SharedDriverRelatedViewModel(get())
		}
		val sharedDriverQualified = ScopeRegistry.rootScopeQualifier
		val sharedDriverKind = Kind.Factory
		val sharedDriverList = emptyList<KClass<*>>()
		val sharedDriverDefinition = BeanDefinition(sharedDriverQualified , SharedDriverRelatedViewModel::class, null, sharedDriverFunction, sharedDriverKind, sharedDriverList)
		val sharedDriverFactory = FactoryInstanceFactory<SharedDriverRelatedViewModel>(sharedDriverDefinition)
		module.indexPrimaryType(sharedDriverFactory)
		val sharedDriverPair = Pair(module, sharedDriverFactory)

		// Two dependencies resolved by type when the view model is created; a missing definition
		// for either fails that creation only, not the loading of this module.
		val sharedDriverOperationsFunction: Definition<SharedDriverOperationsViewModel> = {
			SharedDriverOperationsViewModel(get(), get())
		}
		val sharedDriverOperationsQualified = ScopeRegistry.rootScopeQualifier
		val sharedDriverOperationsKind = Kind.Factory
		val sharedDriverOperationsList = emptyList<KClass<*>>()
		val sharedDriverOperationsDefinition = BeanDefinition(sharedDriverOperationsQualified , SharedDriverOperationsViewModel::class, null, sharedDriverOperationsFunction, sharedDriverOperationsKind, sharedDriverOperationsList)
		val sharedDriverOperationsFactory = FactoryInstanceFactory<SharedDriverOperationsViewModel>(sharedDriverOperationsDefinition)
		module.indexPrimaryType(sharedDriverOperationsFactory)
		val sharedDriverOperationsPair = Pair(module, sharedDriverOperationsFactory)

		// The earning activity and its taxi, delivery and payment fragment view models are four
		// separate factories with one dependency each. Their objects are distinct, so any state
		// they have in common has to come through objects they both receive.
		val myEarningFunction: Definition<MyEarningActivityViewModel> = {
			MyEarningActivityViewModel(get())
		}
		val myEarningQualified = ScopeRegistry.rootScopeQualifier
		val myEarningKind = Kind.Factory
		val myEarningList = emptyList<KClass<*>>()
		val myEarningDefinition = BeanDefinition(myEarningQualified , MyEarningActivityViewModel::class, null, myEarningFunction, myEarningKind, myEarningList)
		val myEarningFactory = FactoryInstanceFactory<MyEarningActivityViewModel>(myEarningDefinition)
		module.indexPrimaryType(myEarningFactory)
		val myEarningPair = Pair(module, myEarningFactory)

		val myEarningTaxiFunction: Definition<MyEarningTaxiFragmentViewModel> = {
			MyEarningTaxiFragmentViewModel(get())
		}
		val myEarningTaxiQualified = ScopeRegistry.rootScopeQualifier
		val myEarningTaxiKind = Kind.Factory
		val myEarningTaxiList = emptyList<KClass<*>>()
		val myEarningTaxiDefinition = BeanDefinition(myEarningTaxiQualified , MyEarningTaxiFragmentViewModel::class, null, myEarningTaxiFunction, myEarningTaxiKind, myEarningTaxiList)
		val myEarningTaxiFactory = FactoryInstanceFactory<MyEarningTaxiFragmentViewModel>(myEarningTaxiDefinition)
		module.indexPrimaryType(myEarningTaxiFactory)
		val myEarningTaxiPair = Pair(module, myEarningTaxiFactory)

		val myEarningDeliveryFunction: Definition<MyEarningDeliveryFragmentViewModel> = {
			MyEarningDeliveryFragmentViewModel(get())
		}
		val myEarningDeliveryQualified = ScopeRegistry.rootScopeQualifier
		val myEarningDeliveryKind = Kind.Factory
		val myEarningDeliveryList = emptyList<KClass<*>>()
		val myEarningDeliveryDefinition = BeanDefinition(myEarningDeliveryQualified , MyEarningDeliveryFragmentViewModel::class, null, myEarningDeliveryFunction, myEarningDeliveryKind, myEarningDeliveryList)
		val myEarningDeliveryFactory = FactoryInstanceFactory<MyEarningDeliveryFragmentViewModel>(myEarningDeliveryDefinition)
		module.indexPrimaryType(myEarningDeliveryFactory)
		val myEarningDeliveryPair = Pair(module, myEarningDeliveryFactory)

		val myEarningPaymentFunction: Definition<MyEarningPaymentFragmentViewModel> = {
			MyEarningPaymentFragmentViewModel(get())
		}
		val myEarningPaymentQualified = ScopeRegistry.rootScopeQualifier
		val myEarningPaymentKind = Kind.Factory
		val myEarningPaymentList = emptyList<KClass<*>>()
		val myEarningPaymentDefinition = BeanDefinition(myEarningPaymentQualified , MyEarningPaymentFragmentViewModel::class, null, myEarningPaymentFunction, myEarningPaymentKind, myEarningPaymentList)
		val myEarningPaymentFactory = FactoryInstanceFactory<MyEarningPaymentFragmentViewModel>(myEarningPaymentDefinition)
		module.indexPrimaryType(myEarningPaymentFactory)
		val myEarningPaymentPair = Pair(module, myEarningPaymentFactory)

		// Two dependencies; AddBankActivityViewModel is the only bank-related definition here with
		// more than one.
		val addBankFunction: Definition<AddBankActivityViewModel> = {
			AddBankActivityViewModel(get(), get())
		}
		val addBankQualified = ScopeRegistry.rootScopeQualifier
		val addBankKind = Kind.Factory
		val addBankList = emptyList<KClass<*>>()
		val addBankDefinition = BeanDefinition(addBankQualified , AddBankActivityViewModel::class, null, addBankFunction, addBankKind, addBankList)
		val addBankFactory = FactoryInstanceFactory<AddBankActivityViewModel>(addBankDefinition)
		module.indexPrimaryType(addBankFactory)
		val addBankPair = Pair(module, addBankFactory)

		// The bank search and branch search view models each take one dependency and are
		// registered independently.
		val searchBankFunction: Definition<SearchBankActivityViewModel> = {
			SearchBankActivityViewModel(get())
		}
		val searchBankQualified = ScopeRegistry.rootScopeQualifier
		val searchBankKind = Kind.Factory
		val searchBankList = emptyList<KClass<*>>()
		val searchBankDefinition = BeanDefinition(searchBankQualified , SearchBankActivityViewModel::class, null, searchBankFunction, searchBankKind, searchBankList)
		val searchBankFactory = FactoryInstanceFactory<SearchBankActivityViewModel>(searchBankDefinition)
		module.indexPrimaryType(searchBankFactory)
		val searchBankPair = Pair(module, searchBankFactory)

		val searchBranchFunction: Definition<SearchBranchActivityViewModel> = {
			SearchBranchActivityViewModel(get())
		}
		val searchBranchQualified = ScopeRegistry.rootScopeQualifier
		val searchBranchKind = Kind.Factory
		val searchBranchList = emptyList<KClass<*>>()
		val searchBranchDefinition = BeanDefinition(searchBranchQualified , SearchBranchActivityViewModel::class, null, searchBranchFunction, searchBranchKind, searchBranchList)
		val searchBranchFactory = FactoryInstanceFactory<SearchBranchActivityViewModel>(searchBranchDefinition)
		module.indexPrimaryType(searchBranchFactory)
		val searchBranchPair = Pair(module, searchBranchFactory)

		// One dependency; the profile and password view models that follow use the same
		// single-dependency shape.
		val editProfileFunction: Definition<EditProfileActivityViewModel> = {
			EditProfileActivityViewModel(get())
		}
		val editProfileQualified = ScopeRegistry.rootScopeQualifier
		val editProfileKind = Kind.Factory
		val editProfileList = emptyList<KClass<*>>()
		val editProfileDefinition = BeanDefinition(editProfileQualified , EditProfileActivityViewModel::class, null, editProfileFunction, editProfileKind, editProfileList)
		val editProfileFactory = FactoryInstanceFactory<EditProfileActivityViewModel>(editProfileDefinition)
		module.indexPrimaryType(editProfileFactory)
		val editProfilePair = Pair(module, editProfileFactory)

		val changePasswordFunction: Definition<ChangePasswordActivityViewModel> = {
			ChangePasswordActivityViewModel(get())
		}
		val changePasswordQualified = ScopeRegistry.rootScopeQualifier
		val changePasswordKind = Kind.Factory
		val changePasswordList = emptyList<KClass<*>>()
		val changePasswordDefinition = BeanDefinition(changePasswordQualified , ChangePasswordActivityViewModel::class, null, changePasswordFunction, changePasswordKind, changePasswordList)
		val changePasswordFactory = FactoryInstanceFactory<ChangePasswordActivityViewModel>(changePasswordDefinition)
		module.indexPrimaryType(changePasswordFactory)
		val changePasswordPair = Pair(module, changePasswordFactory)

		val sharedOrderEntityFunction: Definition<SharedOrderEntityRelatedViewModel> = {
			SharedOrderEntityRelatedViewModel(get())
		}
		val sharedOrderEntityQualified = ScopeRegistry.rootScopeQualifier
		val sharedOrderEntityKind = Kind.Factory
		val sharedOrderEntityList = emptyList<KClass<*>>()
		val sharedOrderEntityDefinition = BeanDefinition(sharedOrderEntityQualified , SharedOrderEntityRelatedViewModel::class, null, sharedOrderEntityFunction, sharedOrderEntityKind, sharedOrderEntityList)
		val sharedOrderEntityFactory = FactoryInstanceFactory<SharedOrderEntityRelatedViewModel>(sharedOrderEntityDefinition)
		module.indexPrimaryType(sharedOrderEntityFactory)
		val sharedOrderEntityPair = Pair(module, sharedOrderEntityFactory)

		// Forgot-password and reset-password view models are separate definitions; nothing here
		// passes data from one to the other.
		val forgotPasswordFunction: Definition<ForgotPasswordActivityViewModel> = {
			ForgotPasswordActivityViewModel(get())
		}
		val forgotPasswordQualified = ScopeRegistry.rootScopeQualifier
		val forgotPasswordKind = Kind.Factory
		val forgotPasswordList = emptyList<KClass<*>>()
		val forgotPasswordDefinition = BeanDefinition(forgotPasswordQualified , ForgotPasswordActivityViewModel::class, null, forgotPasswordFunction, forgotPasswordKind, forgotPasswordList)
		val forgotPasswordFactory = FactoryInstanceFactory<ForgotPasswordActivityViewModel>(forgotPasswordDefinition)
		module.indexPrimaryType(forgotPasswordFactory)
		val forgotPasswordPair = Pair(module, forgotPasswordFactory)

		val resetPasswordFunction: Definition<ResetPasswordActivityViewModel> = {
			ResetPasswordActivityViewModel(get())
		}
		val resetPasswordQualified = ScopeRegistry.rootScopeQualifier
		val resetPasswordKind = Kind.Factory
		val resetPasswordList = emptyList<KClass<*>>()
		val resetPasswordDefinition = BeanDefinition(resetPasswordQualified , ResetPasswordActivityViewModel::class, null, resetPasswordFunction, resetPasswordKind, resetPasswordList)
		val resetPasswordFactory = FactoryInstanceFactory<ResetPasswordActivityViewModel>(resetPasswordDefinition)
		module.indexPrimaryType(resetPasswordFactory)
		val resetPasswordPair = Pair(module, resetPasswordFactory)

		val addDriverFunction: Definition<AddDriverActivityViewModel> = {
			AddDriverActivityViewModel(get())
		}
		val addDriverQualified = ScopeRegistry.rootScopeQualifier
		val addDriverKind = Kind.Factory
		val addDriverList = emptyList<KClass<*>>()
		val addDriverDefinition = BeanDefinition(addDriverQualified , AddDriverActivityViewModel::class, null, addDriverFunction, addDriverKind, addDriverList)
		val addDriverFactory = FactoryInstanceFactory<AddDriverActivityViewModel>(addDriverDefinition)
		module.indexPrimaryType(addDriverFactory)
		val addDriverPair = Pair(module, addDriverFactory)

		// Single-dependency definition for the personal document view model.
		val personalDocumentFunction: Definition<PersonalDocumentActivityViewModel> = {
			PersonalDocumentActivityViewModel(get())
		}
		val personalDocumentQualified = ScopeRegistry.rootScopeQualifier
		val personalDocumentKind = Kind.Factory
		val personalDocumentList = emptyList<KClass<*>>()
		val personalDocumentDefinition = BeanDefinition(personalDocumentQualified , PersonalDocumentActivityViewModel::class, null, personalDocumentFunction, personalDocumentKind, personalDocumentList)
		val personalDocumentFactory = FactoryInstanceFactory<PersonalDocumentActivityViewModel>(personalDocumentDefinition)
		module.indexPrimaryType(personalDocumentFactory)
		val personalDocumentPair = Pair(module, personalDocumentFactory)

		// Two dependencies. Since the lambda ignores the parameters passed at resolution, data a
		// screen wants to give this view model at creation has to reach it through a resolved
		// dependency or a call made after creation.
		val acceptNewDeliverOrderFunction: Definition<AcceptNewDeliverOrderViewModel> = {
			AcceptNewDeliverOrderViewModel(get(), get())
		}
		val acceptNewDeliverOrderQualified = ScopeRegistry.rootScopeQualifier
		val acceptNewDeliverOrderKind = Kind.Factory
		val acceptNewDeliverOrderList = emptyList<KClass<*>>()
		val acceptNewDeliverOrderDefinition = BeanDefinition(acceptNewDeliverOrderQualified , AcceptNewDeliverOrderViewModel::class, null, acceptNewDeliverOrderFunction, acceptNewDeliverOrderKind, acceptNewDeliverOrderList)
		val acceptNewDeliverOrderFactory = FactoryInstanceFactory<AcceptNewDeliverOrderViewModel>(acceptNewDeliverOrderDefinition)
		module.indexPrimaryType(acceptNewDeliverOrderFactory)
		val acceptNewDeliverOrderPair = Pair(module, acceptNewDeliverOrderFactory)

		// One dependency; the definition is keyed by its full class, separate from the other
		// shared view models despite the similar names.
		val sharedDriverOperationEventsFunction: Definition<SharedDriverOperationEventsEntityRelatedViewModel> = {
			SharedDriverOperationEventsEntityRelatedViewModel(get())
		}
		val sharedDriverOperationEventsQualified = ScopeRegistry.rootScopeQualifier
		val sharedDriverOperationEventsKind = Kind.Factory
		val sharedDriverOperationEventsList = emptyList<KClass<*>>()
		val sharedDriverOperationEventsDefinition = BeanDefinition(sharedDriverOperationEventsQualified , SharedDriverOperationEventsEntityRelatedViewModel::class, null, sharedDriverOperationEventsFunction, sharedDriverOperationEventsKind, sharedDriverOperationEventsList)
		val sharedDriverOperationEventsFactory = FactoryInstanceFactory<SharedDriverOperationEventsEntityRelatedViewModel>(sharedDriverOperationEventsDefinition)
		module.indexPrimaryType(sharedDriverOperationEventsFactory)
		val sharedDriverOperationEventsPair = Pair(module, sharedDriverOperationEventsFactory)

		// Six dependencies, the most of any definition here. Each get() is inferred from its
		// constructor parameter, so two parameters of the same type would be served by the same
		// definition.
		val mainFunction: Definition<MainActivityViewModel> = {
			MainActivityViewModel(get(), get(), get(), get(), get(), get())
		}
		val mainQualified = ScopeRegistry.rootScopeQualifier
		// Factory kind again: every MainActivityViewModel lookup repeats all six resolutions, so
		// the cost of creating one includes building any factory-kind dependencies it needs.
		val mainKind = Kind.Factory
		val mainList = emptyList<KClass<*>>()
		val mainDefinition = BeanDefinition(mainQualified , MainActivityViewModel::class, null, mainFunction, mainKind, mainList)
		val mainFactory = FactoryInstanceFactory<MainActivityViewModel>(mainDefinition)
		// Indexed under MainActivityViewModel with the null qualifier in the root scope, like
		// every other block.
		module.indexPrimaryType(mainFactory)
		val mainPair = Pair(module, mainFactory)

		val sharedTaxiEntityFunction: Definition<SharedTaxiEntityRelatedViewModel> = {
			SharedTaxiEntityRelatedViewModel(get())
		}
		val sharedTaxiEntityQualified = ScopeRegistry.rootScopeQualifier
		val sharedTaxiEntityKind = Kind.Factory
		val sharedTaxiEntityList = emptyList<KClass<*>>()
		val sharedTaxiEntityDefinition = BeanDefinition(sharedTaxiEntityQualified , SharedTaxiEntityRelatedViewModel::class, null, sharedTaxiEntityFunction, sharedTaxiEntityKind, sharedTaxiEntityList)
		val sharedTaxiEntityFactory = FactoryInstanceFactory<SharedTaxiEntityRelatedViewModel>(sharedTaxiEntityDefinition)
		module.indexPrimaryType(sharedTaxiEntityFactory)
		val sharedTaxiEntityPair = Pair(module, sharedTaxiEntityFactory)

		// One dependency; created fresh for each lookup.
		val onRoadTripFunction: Definition<OnRoadTripActivityViewModel> = {
			OnRoadTripActivityViewModel(get())
		}
		val onRoadTripQualified = ScopeRegistry.rootScopeQualifier
		val onRoadTripKind = Kind.Factory
		val onRoadTripList = emptyList<KClass<*>>()
		val onRoadTripDefinition = BeanDefinition(onRoadTripQualified , OnRoadTripActivityViewModel::class, null, onRoadTripFunction, onRoadTripKind, onRoadTripList)
		val onRoadTripFactory = FactoryInstanceFactory<OnRoadTripActivityViewModel>(onRoadTripDefinition)
		module.indexPrimaryType(onRoadTripFactory)
		val onRoadTripPair = Pair(module, onRoadTripFactory)

		// Two dependencies, the same shape as the delivery-order acceptance view model, but keyed
		// under its own class.
		val acceptNewTaxiHireFunction: Definition<AcceptNewTaxiHireOperationViewModel> = {
			AcceptNewTaxiHireOperationViewModel(get(), get())
		}
		val acceptNewTaxiHireQualified = ScopeRegistry.rootScopeQualifier
		val acceptNewTaxiHireKind = Kind.Factory
		val acceptNewTaxiHireList = emptyList<KClass<*>>()
		val acceptNewTaxiHireDefinition = BeanDefinition(acceptNewTaxiHireQualified , AcceptNewTaxiHireOperationViewModel::class, null, acceptNewTaxiHireFunction, acceptNewTaxiHireKind, acceptNewTaxiHireList)
		val acceptNewTaxiHireFactory = FactoryInstanceFactory<AcceptNewTaxiHireOperationViewModel>(acceptNewTaxiHireDefinition)
		module.indexPrimaryType(acceptNewTaxiHireFactory)
		val acceptNewTaxiHirePair = Pair(module, acceptNewTaxiHireFactory)

		// Three dependencies for the shared taxi hire view model, each resolved by parameter type.
		val sharedTaxiHireFunction: Definition<SharedTaxiHireRelatedViewModel> = {
			SharedTaxiHireRelatedViewModel(get(), get(), get())
		}
		val sharedTaxiHireQualified = ScopeRegistry.rootScopeQualifier
		val sharedTaxiHireKind = Kind.Factory
		val sharedTaxiHireList = emptyList<KClass<*>>()
		val sharedTaxiHireDefinition = BeanDefinition(sharedTaxiHireQualified , SharedTaxiHireRelatedViewModel::class, null, sharedTaxiHireFunction, sharedTaxiHireKind, sharedTaxiHireList)
		val sharedTaxiHireFactory = FactoryInstanceFactory<SharedTaxiHireRelatedViewModel>(sharedTaxiHireDefinition)
		// Final registration. When invoke returns, the module holds one mapping per block and no
		// view model has been built, so a missing dependency for any of them stays hidden until
		// that class is first requested.
		module.indexPrimaryType(sharedTaxiHireFactory)
		val sharedTaxiHirePair = Pair(module, sharedTaxiHireFactory)
	}
}
