// Stand-in for the app's backend REST API: the auth host and the api host of network/retrofit/AppApiClient.kt
// (and the connectivity probe of extensions/ContextExtensions.kt), which can't be reached here. A small in-memory
// HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, Gson) that answers the calls of network/requests/*.kt with
// their paths, verbs, query names and JSON wire names, from stored state; reference data comes from
// stubs/stubserver/reference-data.json. Extra calls for tests and tries live under /stub/... and as Kotlin methods.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/** A failed call: [code] with [body], or with the message in the body form ErrorHandler reads. */
class Fail(val code: Int, message: String, val body: Any? = null) : RuntimeException(message)

class Account(val id: String, var phone: String, var password: String, var firstName: String, var lastName: String, var email: String) {
    val joined = now()
    var profilePic: String? = null
    var driver: JsonObject? = null          // the Drivers/AddDriver body; null until then
    var type = "TAXI"
    var status = "OFFLINE"
    var location: List<Double>? = null      // [lng, lat]
    var address: String? = null
    var bank: JsonObject? = null
    val devices = mutableListOf<String>()
    val vehicles = mutableListOf<Vehicle>()
    val receipts = mutableListOf<Map<String, Any?>>()
    /** NewDriverOperation replies handed out one by one on this driver's next Drivers/UpdateLocation calls. */
    val pending = ArrayDeque<Map<String, Any?>>()
    val name get() = "$firstName $lastName".trim()
}

class Vehicle(val id: String, val request: JsonObject) { var isPrimary = false }

data class WayPoint(val locationText: String, val point: List<Double>, val isRouteChange: Boolean = false)

open class Operation(val id: String, val no: String, val driverId: String, var status: String, val paymentMethod: String) {
    val created = now()
    var completedAt: String? = null
    var rating: Double? = null
    var remarks: String? = null
    var ratedCustomerId: String? = null
}

class Hire(id: String, no: String, driverId: String, status: String, paymentMethod: String,
           val vehicleClass: JsonObject, val customer: JsonObject?, val isRoadTrip: Boolean) : Operation(id, no, driverId, status, paymentMethod) {
    val wayPoints = mutableListOf<WayPoint>()
    var estimatedDistance = 0.0
    var estimatedFee = 0.0
    var upTo: JsonObject? = null            // last Hire/UpdateLocation body
    var end: JsonObject? = null             // the Hire/Complete body
    var cancelReason: String? = null
    val track = sortedMapOf<Int, List<Double>>()
}

class Order(id: String, no: String, driverId: String, status: String, paymentMethod: String,
            val store: JsonObject, val customer: JsonObject, val drop: WayPoint, val items: List<Map<String, Any?>>, val deliveryFee: Double) :
    Operation(id, no, driverId, status, paymentMethod) {
    var totalDistance = 0.0
    var totalWaitTime = 0.0
    val itemsTotal get() = items.sumOf { it["itemTotal"] as Double }
    val total get() = itemsTotal + deliveryFee
}

fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

private fun round2(v: Double) = (v * 100).roundToLong() / 100.0
private fun JsonObject.e(name: String): JsonElement? = entrySet().firstOrNull { it.key.trim().equals(name, true) }?.value?.takeUnless { it.isJsonNull }
private fun JsonObject.s(name: String): String? = e(name)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
private fun JsonObject?.n(name: String): Double = this?.e(name)?.asDouble ?: 0.0
private fun JsonObject.o(name: String): JsonObject? = e(name)?.takeIf { it.isJsonObject }?.asJsonObject
private fun JsonObject.arr(name: String): List<JsonObject> = (e(name) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
private fun JsonElement?.point(): List<Double>? = (this as? JsonArray)?.map { it.asDouble }
private fun phoneKey(p: String) = p.filter(Char::isDigit).takeLast(9)
private fun otpKey(phoneOrEmail: String) = if ('@' in phoneOrEmail) phoneOrEmail.trim().lowercase() else phoneKey(phoneOrEmail)
private fun text(p: List<Double>) = "%.5f, %.5f".format(p[1], p[0])
private fun km(a: List<Double>, b: List<Double>): Double {
    val r = Math.PI / 180
    val h = sin((b[1] - a[1]) * r / 2).pow(2) + cos(a[1] * r) * cos(b[1] * r) * sin((b[0] - a[0]) * r / 2).pow(2)
    return round2(2 * 6371 * asin(sqrt(h)))
}

class StubServer private constructor(port: Int) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    val ref: JsonObject = javaClass.getResourceAsStream("/stubserver/reference-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl get() = "http://${http.address.address.hostAddress}:${http.address.port}/"

    val users = mutableListOf<Account>()
    val hires = linkedMapOf<String, Hire>()
    val orders = linkedMapOf<String, Order>()
    private val otps = mutableMapOf<String, String>()
    private val confirmed = mutableSetOf<String>()
    private val access = mutableMapOf<String, Account>()
    private val refresh = mutableMapOf<String, Account>()
    private val files = mutableMapOf<String, ByteArray>()
    private var seq = 0
    /** Body of the 400 reply of Users/ValidateUser while an update is due; set with [setUpdateNotice] or system properties. */
    var updateNotice: Map<String, Any?>? = null
    /** The lang header of the last request that carried one. */
    @Volatile var lastLang: String? = null

    private class Route(val open: Boolean, val run: Call.() -> Any?)
    private val routes = linkedMapOf<String, Route>()
    private fun on(spec: String, open: Boolean = false, run: Call.() -> Any?) { routes[spec.lowercase()] = Route(open, run) }

    companion object {
        val ACTIVE = listOf("ENROUTE", "WAITING", "ARRIVED", "POB")

        /** Starts a server on 127.0.0.1 (port 0 = a free port). */
        fun start(port: Int = 0) = StubServer(port).also { it.http.start() }

        /** One server per JVM, started on first use, with the app's settings pointed at it. */
        val shared: StubServer by lazy { start().also { it.setAppProperties() } }
    }

    /** Points the app's two base URLs and the connectivity probe at this server. */
    fun setAppProperties() = listOf("rideapp.auth.url", "rideapp.api.url", "rideapp.probe.url").forEach { System.setProperty(it, baseUrl) }

    fun stop() = http.stop(0)

    /** Forgets all users, tokens, hires, orders, files and notices (reference data stays). */
    fun reset() = synchronized(this) {
        users.clear(); hires.clear(); orders.clear(); otps.clear(); confirmed.clear(); access.clear(); refresh.clear(); files.clear()
        updateNotice = System.getProperty("stubserver.updateMessage")?.let { notice(it, System.getProperty("stubserver.updateForce") == "true") }
    }

    // ------------------------------------------------------------------ calls for tests and tries

    /** The last OTP (or reset token) sent to a phone number or email, or null. */
    fun lastOtp(phoneOrEmail: String): String? = synchronized(this) { otps[otpKey(phoneOrEmail)] }

    /** Makes Users/ValidateUser answer 400 with the update notice; a null message clears it. */
    fun setUpdateNotice(message: String?, isForce: Boolean = false) = synchronized(this) { updateNotice = message?.let { notice(it, isForce) } }

    /** Invalidates every access token (refresh tokens stay), so the next call gets 401 and the app refreshes. */
    fun expireAccessTokens() = synchronized(this) { access.clear() }

    /** A registered user, by default already a driver with a primary vehicle (the first class, make and model). */
    fun addUser(phone: String, password: String = "secret1", firstName: String = "Test", lastName: String = "Driver",
                email: String = "driver@example.com", driver: Boolean = true, vehicle: Boolean = true): Account = synchronized(this) {
        if (find(phone) != null) throw Fail(400, "This phone number is already registered.")
        val a = Account(next("user"), phone, password, firstName, lastName, email).also { users += it }
        if (driver) a.driver = gson.toJsonTree(mapOf("nic" to "${phoneKey(phone)}V", "licence" to "B${phoneKey(phone)}", "email" to email)).asJsonObject
        if (driver && vehicle) {
            val cls = ref.arr("vehicleClasses").first(); val make = ref.arr("makes").first()
            createVehicle(a, gson.toJsonTree(mapOf("registrationNumber" to "CAB-${phoneKey(phone).takeLast(4)}", "isPrimary" to true,
                "vehicleClass" to mapOf("id" to cls.s("id"), "name" to cls.s("name")), "make" to make,
                "model" to ref.arr("models").first { it.s("makeId") == make.s("id") })).asJsonObject)
        }
        a
    }

    /** The LoginResponse JSON for a user, as connect/token answers it (for a test that starts logged in). */
    fun loginJson(phone: String): String = synchronized(this) { gson.toJson(issue(find(phone) ?: throw Fail(400, "No such user."))) }

    /** Places a pending TAXI hire for the driver with this phone; it comes in the driver's next Drivers/UpdateLocation reply. */
    fun placeHire(phone: String, pickup: List<Double>? = null, drop: List<Double>? = null, paymentMethod: String = "CASH"): String = synchronized(this) {
        val d = driverOf(phone); val places = ref.arr("places")
        val customer = ref.arr("customers")[hires.size % ref.arr("customers").size]
        val h = Hire(next("hire"), "T%05d".format(seq), d.id, "PENDING", paymentMethod, classOf(d), customer, false)
        h.wayPoints += pickup?.let { WayPoint(text(it), it) } ?: WayPoint(places[0].s("locationText")!!, places[0].e("point").point()!!)
        h.wayPoints += drop?.let { WayPoint(text(it), it) } ?: WayPoint(places[1].s("locationText")!!, places[1].e("point").point()!!)
        estimate(h); hires[h.id] = h
        d.pending += operation(h)
        h.id
    }

    /** Places a READY delivery order for the driver with this phone; it comes in the driver's next Drivers/UpdateLocation reply. */
    fun placeOrder(phone: String, drop: List<Double>? = null, paymentMethod: String = "CASH"): String = synchronized(this) {
        val d = driverOf(phone); val stores = ref.arr("stores"); val place = ref.arr("places")[2]
        val store = stores[orders.size % stores.size]
        val to = drop?.let { WayPoint(text(it), it) } ?: WayPoint(place.s("locationText")!!, place.e("point").point()!!)
        val items = store.arr("items").mapIndexed { i, it ->
            val price = it.n("price"); mapOf("id" to it.s("id"), "name" to it.s("name"), "itemName" to it.s("name"), "unit" to it.s("unit"),
                "quantity" to (i + 1.0), "oncePerUnit" to price, "price" to price, "itemTotal" to price * (i + 1), "specialNote" to "", "customizations" to emptyList<Any>())
        }
        val fee = round2(100 + 40 * km(store.e("point").point()!!, to.point))
        val o = Order(next("order"), "O%05d".format(seq), d.id, "READY", paymentMethod, store, ref.arr("customers")[orders.size % ref.arr("customers").size], to, items, fee)
        orders[o.id] = o
        d.pending += operation(o)
        o.id
    }

    /** Ends a hire or order from the back office (CANCELLED, or COMPLETE / MISSED); the driver's next reply carries it. */
    fun cancel(id: String, status: String = "CANCELLED") = synchronized(this) {
        val op = hires[id] ?: orders[id] ?: throw Fail(400, "No hire or order $id.")
        op.status = status
        val d = user(op.driverId)
        d.pending.removeAll { it["id"] == id }; d.pending += operation(op)
    }

    /** Changes a hire's destination (ROUTE_CHANGED, delivered in the driver's next reply). */
    fun changeRoute(hireId: String, drop: List<Double>, locationText: String = text(drop)) = synchronized(this) {
        val h = hires[hireId] ?: throw Fail(400, "No hire $hireId.")
        h.wayPoints[h.wayPoints.lastIndex] = WayPoint(locationText, drop, true); estimate(h)
        users.first { it.id == h.driverId }.pending += mapOf("id" to h.id, "Type" to "ROUTE_CHANGED", "Trip" to trip(h))
    }

    /** The NewDriverOperation JSON of a hire or order as it stands (e.g. for a push's "message" extra). */
    fun operationJson(id: String): String = synchronized(this) { gson.toJson(operation(hires[id] ?: orders[id] ?: throw Fail(400, "No hire or order $id.")) - "id") }

    // ------------------------------------------------------------------ state helpers

    private fun next(prefix: String) = "$prefix-${++seq}"
    private fun notice(message: String, isForce: Boolean) = mapOf("isUpdateAvailable" to true, "isForce" to isForce, "message" to message)
    private fun find(phoneOrEmail: String) =
        if ('@' in phoneOrEmail) users.firstOrNull { it.email.equals(phoneOrEmail.trim(), true) } else users.firstOrNull { phoneKey(it.phone) == phoneKey(phoneOrEmail) }
    private fun driverOf(phone: String) = find(phone)?.takeIf { it.driver != null } ?: throw Fail(400, "No driver with phone $phone.")
    private fun sendOtp(to: String) { otps[otpKey(to)] = (1000..9999).random().toString() }
    private fun checkOtp(to: String, code: String?) { if (otps[otpKey(to)] != code?.trim()) throw Fail(400, "The verification code is invalid.") }
    private fun setPassword(a: Account, password: String, confirm: String?) {
        if (confirm != null && confirm != password) throw Fail(400, "The password and confirmation password do not match.")
        if (password.length < 6) throw Fail(400, "The password must be at least 6 characters long.")
        a.password = password
    }
    private fun issue(a: Account): Map<String, Any?> {
        val at = "at-${UUID.randomUUID()}"; val rt = "rt-${UUID.randomUUID()}"
        access[at] = a; refresh[rt] = a
        return mapOf("access_token" to at, "refresh_token" to rt, "scope" to "openid profile offline_access api", "token_type" to "Bearer",
            "expires_in" to 3600, "SessionId" to UUID.randomUUID().toString())
    }
    private fun classById(id: String?) = ref.arr("vehicleClasses").firstOrNull { it.s("id") == id }
    private fun classOf(d: Account) = classById(d.vehicles.firstOrNull { it.isPrimary }?.request?.o("vehicleClass")?.s("id")) ?: ref.arr("vehicleClasses").first()
    private fun classBrief(c: JsonObject?) = c?.let { mapOf("id" to it.s("id"), "name" to it.s("name"), "imageUrl" to it.s("imageUrl")) }
    private fun fare(fs: JsonObject?, km: Double) = round2(fs.n("minRate") + max(0.0, km - fs.n("minDistance")) * fs.n("ratePerKM"))
    private fun estimate(h: Hire) {
        h.estimatedDistance = h.wayPoints.zipWithNext { a, b -> km(a.point, b.point) }.sum()
        h.estimatedFee = fare(h.vehicleClass.o("fareSchema"), h.estimatedDistance)
    }
    private fun createVehicle(a: Account, req: JsonObject) {
        val reg = req.s("registrationNumber")?.takeIf { it.isNotBlank() } ?: throw Fail(400, "The registrationNumber field is required.")
        if (users.any { u -> u.vehicles.any { it.request.s("registrationNumber").equals(reg, true) } }) throw Fail(400, "A vehicle with this registration number already exists.")
        classById(req.o("vehicleClass")?.s("id")) ?: throw Fail(400, "The vehicle class is invalid.")
        val v = Vehicle(next("vehicle"), req).also { a.vehicles += it }
        if (req.e("isPrimary")?.asBoolean != false || a.vehicles.size == 1) a.vehicles.forEach { it.isPrimary = it === v }
    }
    private fun vehicle(v: Vehicle?) = v?.let {
        mapOf("id" to v.id, "registrationNumber" to v.request.s("registrationNumber"), "isPrimary" to v.isPrimary, "vehicleModel" to v.request.o("model"),
            "vehicleMake" to v.request.o("make"), "vehicleClass" to classBrief(classById(v.request.o("vehicleClass")?.s("id"))))
    }
    private fun user(id: String) = users.first { it.id == id }
    private fun person(c: JsonObject?) = c?.let { mapOf("id" to it.s("id"), "name" to it.s("name"), "phoneNumber" to it.s("phoneNumber")) }
    private fun income(fee: Double) = round2(fee * (1 - ref.n("commissionRate")))

    private fun trip(h: Hire) = mapOf(
        "Id" to h.id, "TripNo" to h.no, "TripStatus" to h.status, "EstimatedFee" to h.estimatedFee, "EstimatedDistance" to h.estimatedDistance,
        "PaymentMethod" to h.paymentMethod, "AppCharge" to 0.0, "isRoadTrip" to h.isRoadTrip, "FareSchema" to h.vehicleClass.o("fareSchema"),
        "Customer" to h.customer?.let { mapOf("Id" to it.s("id"), "Name" to it.s("name"), "PhoneNumber" to it.s("phoneNumber")) },
        "Passenger" to h.customer?.let { mapOf("Id" to it.s("id"), "Name" to it.s("name"), "PhoneNumber" to it.s("phoneNumber")) },
        "CustomerRatingSummary" to h.customer?.let { mapOf("NoOfReviews" to it.e("noOfReviews")?.asInt, "Rating" to it.n("rating")) },
        "WayPoints" to h.wayPoints.map { mapOf("LocationText" to it.locationText, "Point" to it.point, "IsCompleted" to false, "IsRouteChange" to it.isRouteChange) },
        "hireValueUpTo" to listOf("totalTripTimeUpTo", "totalDistanceUpTo", "totalWaitingTimeUpTo", "totalTripFeeUpTo", "totalWaitingFeeUpTo").associateWith { h.upTo.n(it) })

    private fun orderJson(o: Order): Map<String, Any?> {
        val d = user(o.driverId)
        return mapOf("Id" to o.id, "OrderNo" to o.no, "Status" to o.status, "OrderDateTime" to o.created, "StoreId" to o.store.s("id"),
            "StoreName" to o.store.s("name"), "StoreContactNo" to o.store.s("phoneNumber"),
            "PickupLocation" to mapOf("LocationText" to o.store.s("locationText"), "Point" to o.store.e("point").point(), "Bearing" to 0),
            "Location" to mapOf("locationText" to o.drop.locationText, "point" to o.drop.point, "bearing" to 0),
            "CustomerId" to o.customer.s("id"), "CustomerName" to o.customer.s("name"), "CustomerNumber" to o.customer.s("phoneNumber"),
            "TotalAmount" to o.total, "DeliveryFee" to o.deliveryFee, "Discount" to 0.0, "ItemCount" to o.items.size, "PaymentMethod" to o.paymentMethod,
            "DriverContactNo" to d.phone, "OrderDriverId" to d.id, "DeliveryInfo" to deliveryInfo(d))
    }

    private fun deliveryInfo(d: Account) = mapOf("vehicleNo" to vehicle(d.vehicles.firstOrNull { it.isPrimary })?.get("registrationNumber"),
        "phoneNumber" to d.phone, "name" to d.name, "id" to d.id, "driverUserId" to d.id)

    private fun operation(op: Operation) =
        if (op is Hire) mapOf("id" to op.id, "Type" to "TAXI", "Trip" to trip(op)) else mapOf("id" to op.id, "Type" to "ORDER", "Order" to orderJson(op as Order))

    private fun orderSummary(o: Order) = mapOf(
        "id" to o.id, "orderNo" to o.no, "orderDateTime" to o.created, "status" to o.status, "customerName" to o.customer.s("name"),
        "customerPhoneNumber" to o.customer.s("phoneNumber"), "paymentMethod" to o.paymentMethod, "deliveryFee" to o.deliveryFee, "total" to o.total,
        "grossTotal" to o.itemsTotal, "paymentAfterCredits" to o.total, "discount" to 0.0, "vat" to 0.0, "municipalityTax" to 0.0, "tourismTax" to 0.0,
        "creditsUsed" to 0.0, "isCreditsApplied" to false, "isMarketPlace" to false, "isRated" to (o.rating != null),
        "allowRating" to (o.status == "COMPLETE" && o.rating == null), "note" to "", "driverContactNo" to user(o.driverId).phone,
        "storeSummary" to mapOf("id" to o.store.s("id"), "name" to o.store.s("name"), "phoneNumber" to o.store.s("phoneNumber"),
            "rating" to o.store.n("rating"), "currency" to ref.s("currency"), "sector" to o.store.s("sector")),
        "storeLocation" to mapOf("locationText" to o.store.s("locationText"), "bearing" to 0, "point" to o.store.e("point").point()),
        "shipping" to mapOf("deliveryType" to "DELIVERY", "deliveryTime" to o.created, "estimatedMinTime" to 20, "estimatedMaxTime" to 40,
            "address" to mapOf("area" to o.drop.locationText, "streetNo" to "", "buildingName" to "", "aptNumber" to "", "landMark" to "", "deliveryNote" to "",
                "location" to mapOf("locationText" to o.drop.locationText, "bearing" to 0, "point" to o.drop.point))),
        "deliveryInfo" to deliveryInfo(user(o.driverId)), "items" to o.items)

    /** The trip fee leaves out the waiting fee, as the app's meter keeps it; the total adds it (the other charges a trip answers are 0). */
    private fun tripFeeAndTotal(h: Hire): Pair<Double, Double> =
        (h.end?.n("totalTripFee") ?: h.estimatedFee).let { fee -> fee to round2(fee + h.end.n("totalWaitingFee")) }

    private fun viewTrip(h: Hire): Map<String, Any?> {
        val d = user(h.driverId); val (fee, total) = tripFeeAndTotal(h); val waitingFee = h.end.n("totalWaitingFee")
        return mapOf("id" to h.id, "tripNo" to h.no, "status" to h.status, "from" to h.wayPoints.first().locationText, "to" to h.wayPoints.last().locationText,
            "pickupTime" to h.created, "paymentMethod" to h.paymentMethod, "totalDistance" to h.end.n("totalDistance"),
            "totalTripTime" to h.end.n("totalTripTime").toInt(), "totalTime" to h.end.n("totalTripTime"), "totalWaitingTime" to h.end.n("totalWaitingTime"),
            "totalWaitingFee" to waitingFee, "totalTripFee" to fee, "totalAmount" to total, "estimatedFee" to h.estimatedFee,
            "appCharge" to 0.0, "pickupFee" to 0.0, "additionalCharge" to 0.0, "bonus" to 0.0, "discount" to 0.0, "myTripIncome" to income(total),
            "vehicle" to vehicle(d.vehicles.firstOrNull { it.isPrimary }), "vehicleClass" to classBrief(h.vehicleClass),
            "driver" to mapOf("id" to d.id, "name" to d.name, "phoneNumber" to d.phone), "passenger" to person(h.customer), "customer" to person(h.customer),
            "wayPoints" to h.wayPoints.map { mapOf("locationText" to it.locationText, "point" to it.point, "isCompleted" to (h.status == "COMPLETE"), "isRouteChange" to it.isRouteChange) },
            "fareSchema" to h.vehicleClass.o("fareSchema"), "cardSummary" to mapOf("isPaymentSuccess" to (h.paymentMethod == "CARD"), "cardNo" to null))
    }

    private fun taxiFinance(h: Hire): Map<String, Any?> {
        val gross = tripFeeAndTotal(h).second; val earning = income(gross); val cash = h.paymentMethod == "CASH"
        return mapOf("id" to "tf-${h.id}", "tripId" to h.id, "date" to h.completedAt, "paymentType" to h.paymentMethod, "grossFee" to gross, "total" to gross,
            "baseFee" to h.vehicleClass.o("fareSchema").n("minRate"), "waitingCharge" to h.end.n("totalWaitingFee"),
            "distanceCharge" to round2(max(0.0, gross - h.vehicleClass.o("fareSchema").n("minRate") - h.end.n("totalWaitingFee"))),
            "commission" to round2(gross - earning), "myEarning" to earning, "riderIncome" to earning, "googleCost" to 0.0, "pickupBonus" to 0.0,
            "bonus" to 0.0, "discount" to 0.0, "payable" to if (cash) round2(gross - earning) else 0.0, "recievable" to if (cash) 0.0 else earning)
    }

    private fun deliveryFinance(o: Order): Map<String, Any?> {
        val earning = income(o.deliveryFee); val cash = o.paymentMethod == "CASH"
        return mapOf("id" to "df-${o.id}", "orderId" to o.id, "date" to o.completedAt, "paymentType" to o.paymentMethod, "deliveryCharge" to o.deliveryFee,
            "pickupAndDropupFee" to o.deliveryFee, "total" to o.total, "myEarning" to earning, "riderIncome" to earning,
            "payable" to if (cash) round2(o.total - earning) else 0.0, "recievable" to if (cash) 0.0 else earning)
    }

    private fun finance(d: Account) = hires.values.filter { it.driverId == d.id && it.status == "COMPLETE" }.map(::taxiFinance) +
        orders.values.filter { it.driverId == d.id && it.status == "COMPLETE" }.map(::deliveryFinance)

    /** Paging of Hire/PastTrip, Drivers/Order/MyOrders, Bank/List and Branch/List. */
    private fun pageCount(items: List<Any?>, page: Int) = mapOf("pageCount" to (items.size + 9) / 10, "pageNumber" to page, "pageSize" to 10,
        "totalItemCount" to items.size, "items" to items.drop((page - 1) * 10).take(10))
    /** Paging of the finance and receipt lists. */
    private fun totalPages(items: List<Any?>, page: Int) = mapOf("totalPages" to (items.size + 9) / 10, "currentPage" to page, "pageSize" to 10,
        "totalItems" to items.size, "items" to items.drop((page - 1) * 10).take(10))

    // ------------------------------------------------------------------ HTTP

    inner class Call(val ex: HttpExchange, val path: String, val param: String) {
        val raw: ByteArray = ex.requestBody.readBytes()
        private val query = parse(ex.requestURI.rawQuery)
        private val form = if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parse(String(raw)) else emptyMap()
        val body: JsonObject by lazy { runCatching { JsonParser.parseString(String(raw)).asJsonObject }.getOrNull() ?: JsonObject() }
        val user: Account? = ex.requestHeaders["Authorization"].orEmpty().firstNotNullOfOrNull { access[it.removePrefix("Bearer").trim()] }
        val me get() = user!!
        val driver get() = me.takeIf { it.driver != null } ?: throw Fail(400, "Driver profile not found.")

        /** A value from the query, the form or the JSON body; names match without case (and trailing spaces). */
        fun s(name: String): String? = query.entries.firstOrNull { it.key.equals(name, true) }?.value ?: form[name] ?: body.s(name)
        fun need(name: String) = s(name)?.takeIf { it.isNotBlank() } ?: throw Fail(400, "The $name field is required.")
        fun d(name: String) = s(name)?.toDoubleOrNull() ?: 0.0
        fun page(name: String) = s(name)?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        fun point() = body.e("point").point()
        private fun parse(q: String?) = q.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

        fun hire(id: String = need("tripId")) = hires[id]?.takeIf { it.driverId == driver.id } ?: throw Fail(400, "Trip not found.")
        /** The hire, refused once it has ended. */
        fun openHire() = hire().also { if (it.status == "COMPLETE" || it.status == "CANCELLED") throw Fail(400, "This hire has already ended.") }
        fun order(id: String = need("orderId")) = orders[id]?.takeIf { it.driverId == driver.id } ?: throw Fail(400, "Order not found.")
    }

    private fun handle(ex: HttpExchange) = synchronized(this) {
        val path = ex.requestURI.path.trim('/', ' ')   // "Branch/List " arrives with its trailing space
        val key = "${ex.requestMethod.uppercase()} $path".lowercase()
        ex.requestHeaders.getFirst("lang")?.let { lastLang = it }
        var code = 200
        val out: Any? = try {
            val (spec, route) = routes.entries.firstOrNull { it.key == key } ?: routes.entries.firstOrNull { it.key.endsWith("/*") && key.startsWith(it.key.dropLast(1)) }
                ?: throw Fail(404, "No HTTP resource was found that matches the request URI '$path'.")
            val call = Call(ex, path, "${ex.requestMethod} $path".substring(minOf(spec.length - 1, key.length)))
            if (!route.open && call.user == null) throw Fail(401, "Authorization has been denied for this request.")
            route.run(call)
        } catch (e: Exception) {
            code = (e as? Fail)?.code ?: 500.also { e.printStackTrace() }
            (e as? Fail)?.body ?: if (path.startsWith("connect/", true) || path.startsWith("api/", true)) mapOf("error_description" to e.message)
            else mapOf("Message" to (e.message ?: e.toString()))
        }
        val bytes = when (out) { null, is Unit -> ByteArray(0); is ByteArray -> out; else -> gson.toJson(out).toByteArray() }
        ex.responseHeaders.add("Content-Type", if (out is ByteArray) "application/octet-stream" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
        ex.close()
    }

    init {
        reset()
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stubserver").apply { isDaemon = true } }
        http.createContext("/") { ex -> handle(ex) }

        on("GET ", open = true) { "ok" }   // the connectivity probe

        // ---- auth host: OAuth, registration, account
        on("POST connect/token", open = true) {
            val a = when (need("grant_type")) {
                "password" -> find(need("username"))?.takeIf { it.password == s("password") } ?: throw Fail(400, "Invalid username or password.")
                "refresh_token" -> refresh.remove(need("refresh_token")) ?: throw Fail(400, "The refresh token is invalid or has expired.")
                else -> throw Fail(400, "The grant type is not supported.")
            }
            issue(a)
        }
        on("GET connect/userinfo") {
            with(me) { mapOf("sub" to id, "name" to name, "given_name" to firstName, "family_name" to lastName, "email" to email, "email_verified" to true,
                "phone_number" to phone, "phone_number_verified" to true, "preferred_username" to phone, "profilePicture" to profilePic, "JoinedDate" to joined) }
        }
        on("POST api/auth/validatephonenumber", open = true) {
            if (find(need("PhoneNumber")) != null) throw Fail(400, "This phone number is already registered.")
            sendOtp(need("PhoneNumber"))
        }
        on("POST api/auth/ConfirmPhoneNumberToken", open = true) { checkOtp(need("PhoneNumber"), s("Code")); confirmed += phoneKey(need("PhoneNumber")) }
        on("POST api/auth/Register", open = true) {
            val phone = need("phoneNumber")
            if (find(phone) != null) throw Fail(400, "This phone number is already registered.")
            if (phoneKey(phone) !in confirmed) checkOtp(phone, s("otp") ?: s("code"))
            val a = Account(next("user"), phone, "", need("firstName"), s("lastName") ?: "", need("email"))
            setPassword(a, need("password"), s("confirmPassword"))
            users += a; confirmed -= phoneKey(phone); otps -= phoneKey(phone)
        }
        on("POST api/auth/registerdevice") { me.devices += s("Token").orEmpty() }
        on("POST api/auth/logout") { val a = me; access.values.removeAll { it === a }; refresh.values.removeAll { it === a }; a.devices.clear() }
        on("POST api/user/ChangePassword") {
            if (me.password != s("oldPassword")) throw Fail(400, "The current password is incorrect.")
            setPassword(me, need("newPassword"), s("confirmPassword"))
        }
        on("POST api/user/ForgotPassword", open = true) {
            find(need("emailOrPhone")) ?: throw Fail(400, "No account was found for this phone number or email.")
            sendOtp(need("emailOrPhone"))
        }
        on("POST api/user/ValidateToken", open = true) { checkOtp(need("emailOrPhone"), s("token")) }
        on("POST api/user/ResetPassword", open = true) {
            val a = find(need("emailOrPhone")) ?: throw Fail(400, "No account was found for this phone number or email.")
            checkOtp(need("emailOrPhone"), s("token"))
            setPassword(a, need("newPassword"), s("confirmPassword")); otps -= otpKey(need("emailOrPhone"))
        }
        on("POST api/user/UpdateEmail") { me.email = need("email") }
        on("POST api/user/UpdateProfile") { me.firstName = need("firstName"); me.lastName = s("lastName") ?: "" }
        on("POST api/user/UploadProfilePic") { me.profilePic = need("profilePicUrl") }

        // ---- uploads (the upload client sends no Authorization header)
        on("GET api/user/GetUploadContentPath/*", open = true) {
            val id = next(param.lowercase())
            mapOf("uploadPath" to "${baseUrl}api/user/GetUploadUrl/$id", "retunUrl" to "${baseUrl}files/$id")
        }
        on("GET api/user/GetUploadUrl/*", open = true) { mapOf("uploadURL" to "${baseUrl}files/$param", "fileName" to param) }
        on("PUT files/*", open = true) { files[param] = raw }
        on("GET files/*", open = true) { files[param] ?: throw Fail(404, "No file $param.") }

        // ---- users and drivers
        on("GET Users/ValidateUser") { updateNotice?.let { throw Fail(400, "update", it) }; "Valid" }
        on("GET Drivers/ValidateNIClicence") {
            val taken = users.any { u -> u !== me && u.driver?.let { (s("nic").orEmpty().isNotBlank() && it.s("nic").equals(s("nic"), true)) ||
                (s("licence").orEmpty().isNotBlank() && it.s("licence").equals(s("licence"), true)) } == true }
            if (taken) throw Fail(400, "This NIC or driving licence number is already registered.")
        }
        on("POST Drivers/AddDriver") {
            if (me.driver != null) throw Fail(400, "You are already registered as a driver.")
            need("nic"); need("licence"); me.driver = body; s("profilePicture")?.let { me.profilePic = it }
        }
        on("GET Drivers/GetDriverProfile") {
            val d = driver; val v = d.vehicles.firstOrNull { it.isPrimary }
            mapOf("firstName" to d.firstName, "lastName" to d.lastName, "profilePic" to d.profilePic, "type" to d.type,
                "bankInfo" to d.bank?.let { mapOf("bank" to it.o("bank"), "branch" to it.o("branch"), "accountName" to it.s("accountName"),
                    "accountNo" to it.s("accountNo"), "passbook" to it.s("passbook")) },
                "userRatingSummary" to mapOf("rating" to 5.0, "noOfReviews" to 0),   // customers' ratings of drivers: none here
                "primaryVehicle" to v?.let { mapOf("registrationNumber" to it.request.s("registrationNumber"), "vehicleClass" to classById(it.request.o("vehicleClass")?.s("id"))?.s("name"),
                    "make" to it.request.o("make")?.s("name"), "model" to it.request.o("model")?.s("name")) })
        }
        on("GET Drivers/UpdateType") { driver.type = need("type") }
        on("POST Drivers/UpdateStatus") { val d = driver; d.status = need("status"); d.location = listOf(d("longitude"), d("latitude")); d.address = s("address") }
        on("POST Drivers/UpdateLocation") {
            val d = driver; d.location = listOf(d("longitude"), d("latitude")); d.address = s("address")
            d.pending.removeFirstOrNull()?.minus("id") ?: emptyMap<String, Any?>()
        }
        on("GET Drivers/OngoingHiresAndOrders") {
            val d = driver
            mapOf("taxi" to hires.values.filter { it.driverId == d.id && it.status in ACTIVE }.map(::trip),
                "order" to orders.values.filter { it.driverId == d.id && it.status in ACTIVE }.map(::orderJson))
        }
        on("POST Drivers/Bank/Update") { need("accountNo"); body.o("bank") ?: throw Fail(400, "The bank field is required."); driver.bank = body }
        on("POST Bank/List") { pageCount(ref.arr("banks").filter { it.s("name")!!.contains(s("searchString").orEmpty(), true) }, page("page")) }
        on("POST Branch/List") {
            val bank = ref.arr("banks").firstOrNull { it.s("id") == s("bankId") } ?: throw Fail(400, "The bank is invalid.")
            pageCount(ref.arr("branches").filter { it.s("bankId") == bank.s("id") && it.s("name")!!.contains(s("searchString").orEmpty(), true) }
                .map { mapOf("id" to it.s("id"), "name" to it.s("name"), "langName" to it.s("langName"), "bank" to mapOf("id" to bank.s("id"), "name" to bank.s("name"))) }, page("page"))
        }

        // ---- vehicles
        on("GET Vehicles/FuelTypes") { ref.e("fuelTypes") }
        on("GET Vehicles/Insurers") { ref.e("insurers") }
        on("GET Vehicles/Makes") { ref.e("makes") }
        on("GET Vehicle/Models/*") { ref.arr("models").filter { it.s("makeId") == param } }
        on("GET Vehicle/ClassesSummary") { ref.e("vehicleClasses") }
        on("GET Vehicles/List") { driver.vehicles.map(::vehicle) }
        on("POST Vehicles/CreateVehicle") { createVehicle(driver, body) }
        on("POST Vehicles/SetPrimaryVehicle") {
            val d = driver; val v = d.vehicles.firstOrNull { it.id == need("vehicleId") } ?: throw Fail(400, "Vehicle not found.")
            d.vehicles.forEach { it.isPrimary = it === v }
        }

        // ---- taxi hires and road trips
        on("POST Hire/Accept") {
            val h = hires[need("tripId")]?.takeIf { it.driverId == driver.id && it.status == "PENDING" } ?: throw Fail(400, "This hire is no longer available.")
            driver.pending.removeAll { it["id"] == h.id }; h.status = "ENROUTE"
        }
        on("POST Hire/Status") { openHire().status = need("status") }
        on("POST Hire/DriverHireCancel") { with(hire()) { status = "CANCELLED"; cancelReason = s("cancelReason") } }
        on("POST Hire/UpdateLocation") { with(hire()) { upTo = body; point()?.let { track[s("index")?.toIntOrNull() ?: track.size] = it } } }
        on("POST Hire/Sync") {
            val h = hire()
            body.arr("distanceMatrices").forEach { h.track[it.e("index")?.asInt ?: h.track.size] = listOf(it.n("longitude"), it.n("latitude")) }
        }
        on("POST Hire/Complete") {
            val h = openHire()
            val at = point()
            if (h.isRoadTrip && at != null) h.wayPoints += WayPoint(s("locationText") ?: text(at), at)
            h.status = "COMPLETE"; h.completedAt = now()
            // A road trip has no estimate to send: an end with no distance and fee takes the meter's last totals.
            h.end = if (d("totalDistance") != 0.0 || d("totalTripFee") != 0.0) body else body.deepCopy().apply {
                for (name in listOf("totalDistance", "totalTripFee", "totalWaitingTime", "totalWaitingFee", "totalTripTime")) addProperty(name, h.upTo.n(name + "UpTo"))
            }
        }
        on("POST Hire/RoadTrip") {
            val d = driver
            val h = Hire(next("hire"), "T%05d".format(seq), d.id, "POB", s("paymentMethod") ?: "CASH", classOf(d), null, true)
            body.arr("wayPoints").forEach { w -> w.e("point").point()?.let { h.wayPoints += WayPoint(w.s("locationText") ?: text(it), it) } }
            if (h.wayPoints.isEmpty()) h.wayPoints += WayPoint(d.address ?: "", d.location ?: listOf(0.0, 0.0))
            hires[h.id] = h
            mapOf("tripId" to h.id, "tripNo" to h.no, "status" to h.status, "fareScheme" to h.vehicleClass.o("fareSchema"))
        }
        on("GET Hire/ViewTrip") { viewTrip(hire(need("id"))) }
        on("GET Hire/PastTrip") {
            pageCount(hires.values.filter { it.driverId == driver.id && it.status in listOf("COMPLETE", "CANCELLED") }.reversed().map { h ->
                val v = viewTrip(h)
                v.filterKeys { it in "id tripNo from to pickupTime status paymentMethod totalDistance totalWaitingTime totalWaitingFee estimatedFee discount bonus pickupFee myTripIncome vehicleClass".split(' ') } +
                    mapOf("amount" to v["totalAmount"], "totalTripTime" to v["totalTime"], "allowRating" to (h.status == "COMPLETE" && h.customer != null && h.rating == null))
            }, page("page"))
        }
        on("GET Hire/RatingSummary") {
            val h = hire(need("hireId"))
            mapOf("id" to h.customer?.s("id"), "tripNo" to h.no, "userId" to h.customer?.s("id"), "userName" to h.customer?.s("name"), "imageUrl" to null)
        }

        // ---- delivery orders
        on("POST Drivers/Order/Accept") {
            val o = orders[need("orderId")]?.takeIf { it.driverId == driver.id && it.status == "READY" } ?: throw Fail(400, "This order is no longer available.")
            driver.pending.removeAll { it["id"] == o.id }; o.status = "ENROUTE"
        }
        on("POST Drivers/Order/HireStatus") { order().status = need("status") }
        on("POST Drivers/Order/Finish") {
            val o = order()
            if (o.status !in ACTIVE) throw Fail(400, "This order is not in progress.")
            o.status = "COMPLETE"; o.completedAt = now(); o.totalDistance = d("totalDistance"); o.totalWaitTime = d("totalWaitTime")
        }
        on("GET Drivers/Order/ViewSummary") { orderSummary(order()) }
        on("POST Drivers/Order/MyOrders") {
            pageCount(orders.values.filter { it.driverId == driver.id && it.status in listOf("COMPLETE", "CANCELLED", "MISSED") }.reversed().map(::orderSummary), page("page"))
        }
        on("GET Orders/CustomerSummary") { order().let { mapOf("id" to it.customer.s("id"), "name" to it.customer.s("name"), "imageUrl" to null) } }
        on("POST Orders/RatePassenger") {
            val id = need("transactionId")
            val op = (if (s("type") == "DELIVERY") orders[id] else hires[id] ?: orders[id])?.takeIf { it.driverId == driver.id } ?: throw Fail(400, "Trip or order not found.")
            if (op.rating != null) throw Fail(400, "You have already rated this customer.")
            op.rating = d("rating"); op.remarks = s("remarks"); op.ratedCustomerId = s("customerId")
        }

        // ---- earnings and payments
        on("GET Driver/TaxiFinance/Fetch") { val d = driver; totalPages(hires.values.filter { it.driverId == d.id && it.status == "COMPLETE" }.reversed().map(::taxiFinance), page("pageNo")) }
        on("GET Driver/DeliveryFinance/Fetch") { val d = driver; totalPages(orders.values.filter { it.driverId == d.id && it.status == "COMPLETE" }.reversed().map(::deliveryFinance), page("pageNo")) }
        on("GET Driver/DriverFinance/Fetch") {
            totalPages(driver.receipts.reversed().map { mapOf("id" to it["id"], "amount" to it["amount"], "completedDate" to it["date"], "mode" to it["mode"]) }, page("pageNo"))
        }
        on("GET Driver/DriverFinance/Balance") {
            val d = driver
            round2(finance(d).sumOf { it["payable"] as Double - it["recievable"] as Double } - d.receipts.sumOf { it["amount"] as Double })
        }
        on("GET Driver/PaymentMethod/All") { ref.e("paymentMethods") }
        on("POST Driver/Pay") {
            val method = ref.arr("paymentMethods").firstOrNull { it.s("id") == s("id") } ?: throw Fail(400, "Select a payment method.")
            if (d("amount") <= 0) throw Fail(400, "Enter a valid amount.")
            driver.receipts += mapOf("id" to next("receipt"), "amount" to d("amount"), "date" to now(), "imageUrl" to need("imageUrl"), "status" to "APPROVED", "mode" to method.s("name"))
        }
        on("GET Driver/Reciept/Fetch") { totalPages(driver.receipts.reversed().map { it - "mode" }, page("pageNo")) }

        // ---- calls for tests and tries (same as the Kotlin methods above)
        on("POST stub/user", open = true) {
            mapOf("id" to addUser(need("phone"), s("password") ?: "secret1", s("firstName") ?: "Test", s("lastName") ?: "Driver",
                s("email") ?: "driver@example.com", s("driver") != "false", s("vehicle") != "false").id)
        }
        on("POST stub/login", open = true) { JsonParser.parseString(loginJson(need("phone"))) }
        on("POST stub/hire", open = true) { mapOf("id" to placeHire(need("phone"), body.e("pickup").point(), body.e("drop").point(), s("paymentMethod") ?: "CASH")) }
        on("POST stub/order", open = true) { mapOf("id" to placeOrder(need("phone"), body.e("drop").point(), s("paymentMethod") ?: "CASH")) }
        on("POST stub/cancel", open = true) { cancel(need("id"), s("status") ?: "CANCELLED") }
        on("POST stub/route", open = true) {
            val drop = body.e("drop").point() ?: throw Fail(400, "The drop field is required.")
            changeRoute(need("id"), drop, s("locationText") ?: text(drop))
        }
        on("GET stub/operation", open = true) { JsonParser.parseString(operationJson(need("id"))) }
        on("GET stub/otp", open = true) { mapOf("otp" to lastOtp(need("phone"))) }
        on("POST stub/update", open = true) { setUpdateNotice(s("message"), s("isForce") == "true") }
        on("POST stub/expire", open = true) { expireAccessTokens() }
        on("POST stub/reset", open = true) { reset() }
    }
}
