/*
 * Connects to Google Play Billing and turns its callback APIs into RxJava streams and LiveData
 * events. onCreate builds the client, and the first connection attempt is posted after a delay. A
 * successful setup restores purchases: in-app and subscription queries are zipped, split by
 * purchase state, acknowledged, and written to PurchaseCache and the LiveData fields. New
 * purchases from onPurchasesUpdated go through the same processing and are appended to the cache
 * instead of replacing it. A disconnect schedules reconnects with a doubling delay, and
 * product-detail queries fill productDetailsMap and the cache.
 */
package app.billing2

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.billing.PurchaseCache
import app.billing.SingleLiveEvent

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Google Play Billing 연결과 구매/상품 조회를 관리합니다.
 * - 구독/일회성 상품 주문(restore, acknowledge, consume) 지원
 * - 연결 끊김 시 재연결 리트라이 포함
 */
class BillingLifecycle(val application: Application) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /** 결제 클라이언트*/
    private var billingClient: BillingClient? = null

    /**
     * Always set to the same list as activePurchases in onAcknowledged, and only when the
     * acknowledged list differs from the current value.
     */
    var purchasesLiveData = SingleLiveEvent<List<Purchase>>()
    /** 실시간 구매 업데이트*/
    val purchaseUpdates = SingleLiveEvent<PurchaseUpdateResponse>()
    /** 현재까지 구매한 모든 구매 목록*/
    val activePurchases = MutableLiveData<List<Purchase>>()
    /** 캐시된 보류 중 구매 목록*/
    val cachedPurchases = MutableLiveData<List<Purchase>>()
    /** 연결/복원 결과*/
    val billingResults = SingleLiveEvent<BillingResult>()
    /** 연결 해제 이벤트*/
    val disconnectEvents = SingleLiveEvent<Void>()
    /** 연결 이벤트*/
    val connectionEvents = SingleLiveEvent<Void>()
    /** 상태 준비 여부*/
    var ready = true
        /**
         * Starts true and turns false only when billing setup fails. It returns to true once a
         * restore finishes, whether the restore succeeded or failed.
         */
        private set
    /** 응답 코드*/
    var billingResponseCode = -1
        /**
         * Stays -1 until the first onBillingSetupFinished call stores the setup response code.
         */
        private set
    /** 복원 처리 완료 여부*/
    var restored = false
    /** 디스포저블 백*/
    val disposables = CompositeDisposable()
    /** 상품 상세 정보 맵*/
    val productDetailsMap = MutableLiveData<Map<String, ProductDetails>>()
    /** 재연결 대기 시간*/
    private var retryDelayMs: Long = 1000L // 기본 1초, 최대 15분

    /**
     * 보유한 구매 내역을 조회하고 처리합니다.
     * */
    fun restorePurchases() = zipPurchaseQueries()
        .subscribe(object : SingleObserver<Pair<BillingResult, List<Purchase>>> {
            // The disposable is neither kept nor added to disposables, so onDestroy does not
            // cancel this restore.
            override fun onSubscribe(d: Disposable) {}
            // Receives the zipped pair: the subscription query's BillingResult plus the in-app and
            // subscription purchases combined.
            override fun onSuccess(purchases: Pair<BillingResult, List<Purchase>>) {
                val billingResult = purchases.first
                val purchasesList = purchases.second
                // isNew = false makes processPurchases clear the cached lists first, so the
                // restored set replaces earlier cache contents.
                processPurchases(
                    purchasesList,
                    isNew = false
                )
                    .subscribe(
                        RestoreCompletionObserver(
                            this@BillingLifecycle, billingResult,
                            purchasesList
                        )
                    )
            }
            // Reached when the zipped query fails. The code sends the same completion signals as a
            // normal restore, but with a result built from response code 6.
            override fun onError(e: Throwable) {
                val failureResult = BillingResult.newBuilder()
                    .setResponseCode(6)
                    .build()

                // 복구 실패시 이벤트 처리
                connectionEvents.setNullValue()
                // ready and restored are set even on failure, so callers waiting on these flags
                // see the restore attempt as finished.
                ready = true
                billingResults.value = failureResult
                restored = true
            }
        })
        /** 지정한 타입(inapp, subs)의 구매목록을 가져옵니다.*/
        fun queryPurchasesFlow(type: String): Single<Pair<BillingResult, List<Purchase>>> = Single.create { emitter ->
            billingClient?.let { client ->
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(type).build()
                ) { billingResult, purchases ->
                    emitter.onSuccess(Pair(billingResult, purchases))
                }
            }
        }
    /**
     * 새 구매내역을 동기화하고 기존 구매내역과 함께 캐시에 저장합니다.
     * @param purchases: 기존 구매내역 목록
     * @param isNew: 새 구매내역인지 여부
     * */
    private fun processPurchases(purchases: List<Purchase>, isNew: Boolean) : Completable {
        // A restore delivers the full purchase set, so the pending and acknowledged caches are
        // emptied first. New purchases (isNew true) are added on top of the existing cache.
        if (!isNew) {
            PurchaseCache.getInstance().clearPendingPurchases()
            PurchaseCache.getInstance().clearAcknowledgedPurchases()
        }
        val acknowledgePurchases = ArrayList<Purchase>()
        val pendingPurchases = ArrayList<Purchase>()
        // Sorts purchases by state. PURCHASED goes to acknowledgement, PENDING goes to the pending
        // cache, and every other state goes straight into the acknowledged cache without an
        // acknowledge call.
        purchases.forEach { purchase: Purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // Acknowledge Purchase에 추가
                    acknowledgePurchases.add(purchase)
                }

                Purchase.PurchaseState.PENDING -> {
                    // APP에 구매 결과 보류중인 Purchase 추가
                    pendingPurchases.add(purchase)
                    PurchaseCache.getInstance().addPendingPurchase(purchase)
                }
                else -> {
                    // 그 외 상태의 Purchase를 캐시에 추가
                    PurchaseCache.getInstance().addAcknowledgedPurchases(purchase)
                }
            }
        }

        // Published right away, before any acknowledgement finishes, with whatever pending list
        // the cache now holds.
        cachedPurchases.value = PurchaseCache.getInstance().getPendingPurchases()

        // Only the PURCHASED entries reach acknowledgeAll. Its completion also updates
        // activePurchases through onAcknowledged.
        return acknowledgeAll(acknowledgePurchases, isNew)
    }

    /** 각 구매를 승인하고, 승인된 구매를 모아 캐시와 활성 구매 목록을 갱신합니다.*/
    fun acknowledgeAll(
        acknowledgePurchases: List<Purchase>,
        isNew: Boolean
    ): Completable {
        // Filled by PurchaseCollector as each acknowledgement succeeds. When doOnComplete runs, it
        // holds only the purchases that were confirmed.
        val acknowledged = mutableListOf<Purchase>()
        // Each acknowledge Single is resubscribed up to 2 more times, and each retry issues a new
        // acknowledge request. A final failure becomes an empty stream, so one bad purchase does
        // not stop the others. For example, with 3 purchases where one fails all 3 attempts,
        // onAcknowledged receives 2. An empty input list completes at once and passes an empty
        // list.
        return Observable.merge(
            acknowledgePurchases.map {
                acknowledgePurchase(it)
            }.map { f -> f.toObservable().retry(2L).onErrorResumeWith(Observable.empty()) }
        )
            .doOnNext(PurchaseCollector(acknowledged))
            .doOnError(ErrorLogger)
            .doOnComplete { onAcknowledged(isNew, acknowledged, this) }
            .ignoreElements()
    }

    /**
     * 재 연결 시도 로직
     * */
    fun scheduleReconnect() {
        // The delayed task runs on the main looper. It starts a connection only when a client
        // exists and is not ready, because a null client makes the comparison with false fail.
        mainHandler.postDelayed({
            if (billingClient?.isReady == false) {
                billingClient?.startConnection(this)
            }
        }, retryDelayMs)

        // 다음 재시도 시간 계산
        retryDelayMs = (retryDelayMs * 2).coerceAtMost(MAX_RETRY_DELAY_MS)
    }

    /**
     * 전체 소모품 아이템을 소비합니다..
     * */
    fun consumeAll() : Completable = Completable.create{ emitter ->
        activePurchases.value?.forEach { purchase ->
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // The consume callback ignores its result, so the Completable cannot report a failed
            // consume.
            billingClient?.consumeAsync(consumeParams) { _, _ ->
            }
        }
        // Completes right after the requests are sent, without waiting for them to finish. It also
        // completes at once when activePurchases has no value.
        emitter.onComplete()
    }

    /** 주어진 구매 목록을 소비합니다.*/
    fun consumePurchaseList(purchases: List<Purchase?>) : Completable = Completable.create{ emitter ->
        purchases.forEach { purchase ->
            purchase?.let {
                // Null entries in the list are skipped. Each remaining purchase gets its own
                // consume request built from its token.
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient?.consumeAsync(consumeParams) { _, _ ->
                }
            }
        }
        // As in consumeAll, completion does not wait for, or reflect, the results of the consume
        // calls.
        emitter.onComplete()
    }

    /**
     * The combined list puts in-app purchases before subscriptions. Only the subscription query's
     * BillingResult is kept, so a failed in-app query paired with an OK subscription query is
     * reported as OK with a partial list.
     */
    private fun mergeResults(inAppResult: Pair<BillingResult, List<Purchase>>, subsResult: Pair<BillingResult, List<Purchase>>): Pair<BillingResult, List<Purchase>> {
        // 두 구매 목록을 합치고 두 번째 결과의 BillingResult를 사용
        val combined = mutableListOf<Purchase>()
        combined.addAll(inAppResult.second)
        combined.addAll(subsResult.second)
        return Pair(subsResult.first, combined)
    }

    // 두 개의 Single 결과를 결합
    private fun zipPurchaseQueries(): Single<Pair<BillingResult, List<Purchase>>> {
        // zip emits only after both queries have emitted. If billingClient is null, neither query
        // calls back, so nothing is emitted.
        return Single.zip(
            queryPurchasesFlow("inapp"),
            queryPurchasesFlow("subs"),
            BiFunction { inAppResult, subsResult ->
                mergeResults(inAppResult, subsResult)
            }
        )
    }

    /** playStore에서 제품정보들을 가져옵니다.
     * - 일회성 상품*/
    fun queryInAppDetails(productIds: List<String>): Single<List<ProductDetails>> {
        // Adapts the listener-based product-details call into a Single for one-time products. A
        // non-OK response becomes an error whose message is the code and the debug message.
        return Single.create { emitter ->
            queryProductDetailsAsync(productIds, BillingClient.ProductType.INAPP)
            { billingResult, productDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The emitter is checked for disposal first, so a late callback after the
                    // subscriber is gone does not emit.
                    if (!emitter.isDisposed)
                        emitter.onSuccess(productDetails)
                }
                else {
                    if(!emitter.isDisposed) {
                        emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                    }
                }
            }
        }
    }
    /** playStore에서 제품정보들을 가져옵니다.
     * - 구독 상품*/
    fun querySubsDetails(productIds: List<String>): Single<List<ProductDetails>> {
        // Same adapter as queryInAppDetails, but for the SUBS product type.
        return Single.create { emitter ->
            queryProductDetailsAsync(productIds, BillingClient.ProductType.SUBS)
            { billingResult, productDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (!emitter.isDisposed)
                        emitter.onSuccess(productDetails)
                }
                else {
                    if(!emitter.isDisposed) {
                        emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                    }
                }
            }
        }
    }

    /**
     * Shared by every product-detail query. It builds one Product entry per id, all with the same
     * type.
     */
    fun queryProductDetailsAsync(
        productIds: List<String>,
        skuType: String,
        listener: ProductDetailsResponseListener
    ) {
        // 제품 배열 추가
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it) // 제품 ID
                .setProductType(skuType) // 상품 유형
                .build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // If billingClient is null, the listener is never called, so any Single waiting on it
        // never emits.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams, listener )
    }

    fun queryProductDetailsList(productIds: List<String>, productType: String) : Single<List<ProductDetails>> =
        Single.create { emitter ->
            queryProductDetailsAsync(productIds, productType) { billingResult, productDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (!emitter.isDisposed)
                        emitter.onSuccess(productDetails)
                    // The cache is updated on success even when the subscriber has already been
                    // disposed.
                    PurchaseCache.getInstance().putProductDetails(productDetails)
                }
                else {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                }
            }
        }

    /**
     * Asks for a single id and emits the first returned entry.
     */
    fun queryProductDetail(productId: String, productType: String) : Single<ProductDetails> =
        Single.create { emitter ->
            queryProductDetailsAsync(listOf(productId), productType) { billingResult, productDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // An OK response with no details is treated as an error, so the message
                    // carries the OK code with the debug message.
                    if (productDetails.isEmpty()) {
                        emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                    } else {
                        emitter.onSuccess(productDetails[0])
                        PurchaseCache.getInstance().putProductDetail(productDetails[0])
                    }
                    }
                else {
                        emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                }
            }
        }

    /**
     * Runs the in-app and subscription queries together. It completes only after both finish and
     * the collector has published the merged map.
     */
    fun queryProductDetails(oneTimeProducts: List<String>, subscriptionProducts: List<String>): Completable = Completable.create { emitter ->
        val productDetails = ArrayList<ProductDetails>()
        // Productflow 생성
        val inAppFlow = queryInAppDetails(oneTimeProducts).toObservable()
        val subsFlow = querySubsDetails(subscriptionProducts).toObservable()

        // merge passes an error from either query on without waiting for the other.
        // ProductDetailsCollector still publishes whatever arrived before that error. The Boolean
        // true in observeOn delays errors until earlier items have been delivered.
        Observable.merge(inAppFlow, subsFlow)
            .doOnSubscribe(DisposableCollector(this)) // 전달되는 수신 구독을 CompositeDisposable에 직접 추가
            .subscribeOn(Schedulers.io())          // 상품 정보 요청은 IO 스레드에서 수행
            .observeOn(AndroidSchedulers.mainThread(), true)   // UI 스레드에서 GUI 관련 코드 + onCompleted 호출
            .subscribe(ProductDetailsCollector(productDetails, this, emitter))
    }

    /**
     * Both null counts as equal, and exactly one null as unequal. When activePurchases has no
     * value yet, any acknowledged list, even an empty one, counts as a change.
     */
    fun arePurchaseListsEqual(
        former: List<Purchase>?,
        latter: List<Purchase>?
    ): Boolean {
        if (former == null && latter == null) {
            return true
        }
        if (former == null || latter == null) {
            return false
        }
        // 구독 순서
        val formerOrderedSubscriptions = former.sortedWith(
            PurchaseOrderComparator()
        )
        // Both comparators order by orderId, so both lists are sorted the same way before
        // elementwise comparison with Purchase equality.
        val latterOrderedSubscriptions =
            latter.sortedWith(PurchaseTokenComparator())
        return formerOrderedSubscriptions == latterOrderedSubscriptions

    }

    // 승인되지 않은 구매를 승인합니다.
    fun acknowledgePurchase(
        purchase: Purchase
    ): Single<Purchase> = Single.create { emitter ->
        if (purchase.isAcknowledged) {
            // Purchases that are already acknowledged succeed at once, without a Play request.
            emitter.onSuccess(purchase)
        } else {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // If billingClient is null, the Single never emits. A non-OK response becomes an error
            // carrying the code and debug message, which acknowledgeAll retries.
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onSuccess(purchase)
                }
                else {
                    emitter.onError(Throwable("${billingResult.responseCode}: ${billingResult.debugMessage}"))
                }
            }
        }
    }

    /**
     * 결제 서비스 연결 설정이 끝나면 호출됩니다.
     * 성공하면 구매 내역을 복원하고, 실패하면 결과를 알립니다.
     * @param billingResult 청구 응답: 연결 결과
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(
            TAG, "onBillingSetupFinished: " +
                    responseCode + " " + debugMessage + "  thread: " +
                    Thread.currentThread()
        )
        // Stored before branching, so billingResponseCode reflects the latest setup attempt
        // whether it succeeded or not.
        billingResponseCode = responseCode
        if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
            // Resets the backoff so that a later disconnect starts again from a one-second wait.
            retryDelayMs = 1000L // 성공 시 재설정
            restorePurchases()
        }
        else {
            // On failure no restore runs. The failing result is published, and restored is still
            // set so callers stop waiting.
            ready = false
            billingResults.value = billingResult
            restored = true
        }
    }

    /**
     * 결제 서비스 연결이 끊어지면 호출되며, 재연결을 예약합니다.
     */
    override fun onBillingServiceDisconnected() {
        // 서비스 연결 끊김을 처리합니다.
        Log.d(TAG, "onBillingServiceDisconnected, thread: " + Thread.currentThread())
        // Notifies observers first; the reconnect then runs after the current backoff delay.
        disconnectEvents.setNullValue()
        scheduleReconnect()
    }

    /**
     * Each call builds a new client that reports to this object as both purchase and setup
     * listener.
     */
    fun connect() {
        billingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // The first connection attempt is not immediate. It waits for the current retryDelayMs,
        // which is 1000 ms on the first call, and the delay doubles afterwards.
        scheduleReconnect()
    }

    /**
     * A null client gives a null response code, which falls into the else branch and returns
     * false.
     */
    fun isSubscriptionSupported2() : Boolean  {
        val billingResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult?.responseCode) {
            // A disconnected service schedules a reconnect and then falls through to the final
            // return false.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                /**재 연결 후 다시 시도 */
                scheduleReconnect()
            }
            BillingClient.BillingResponseCode.OK -> {
                return true
            }
            else -> {
                Log.w(TAG, "isSubscriptionSupported() error: ${billingResult?.debugMessage}")
                return false
            }
        }
        return false
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        // A local copy lets the null check smart-cast the mutable property.
        val billingClient = billingClient
        if (billingClient == null) {
            return
        }
        // A client that is not ready is only logged; the flow is still launched, and its
        // BillingResult is ignored.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        }

        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * 수명 주기가 끝나면 구독을 해제하고 준비된 BillingClient의 연결을 종료합니다.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Disposes the queryProductDetails subscriptions. RxJava disposes anything added to a
        // CompositeDisposable after it has been disposed, so later product queries are cancelled
        // at once.
        disposables.dispose()
        // The connection is ended only when the client reports ready. A client that never finished
        // connecting is left as is.
        if (billingClient?.isReady == true) {
            billingClient?.endConnection()
        }
    }

    /**
     * 수명 주기가 시작되면 결제 서비스에 연결합니다.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Connecting is tied to onCreate and ending the connection to onDestroy. The other
        // lifecycle callbacks below do nothing.
        connect()
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * 구매 내역이 갱신되면 호출됩니다.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only an OK result with a list passes through processPurchases and the cache. Other codes
        // are forwarded to purchaseUpdates unchanged.
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.let {
                // isNew = true appends to the cache instead of clearing it first.
                processPurchases(purchases, true)
                    .subscribe(object: CompletableObserver{
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onComplete() {
                            // Published after acknowledgement finishes, so observers see it only
                            // after the cache and activePurchases are updated.
                            purchaseUpdates.value = PurchaseUpdateResponse(billingResult, purchases)
                        }

                        override fun onError(e: Throwable) {
                            // An error still publishes the same response, so observers get one
                            // update for each purchase callback either way.
                            purchaseUpdates.value = PurchaseUpdateResponse(billingResult, purchases)
                        }

                    })
            } ?: run {
                Log.d(TAG, "onPurchasesUpdated: null purchase list, thread: " + Thread.currentThread())
                // An OK result without a list is still reported, with a null purchase list.
                purchaseUpdates.value = PurchaseUpdateResponse(billingResult, null)
            }
        } else {
            purchaseUpdates.value = PurchaseUpdateResponse(billingResult, purchases)
        }
    }

    /**
     * Ends a restore. Success and error run the same steps: signal the connection, mark ready,
     * publish the purchases and result, and set restored last.
     */
    class RestoreCompletionObserver(
        private val billingLifecycle: BillingLifecycle,
        private val billingResult: BillingResult,
        private val purchases: List<Purchase>
    ) : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {

            billingLifecycle.connectionEvents.setNullValue()
            billingLifecycle.ready = true
            billingLifecycle.purchaseUpdates.value =
                PurchaseUpdateResponse(
                    billingResult,
                    purchases
                )
            billingLifecycle.billingResults.value = billingResult
            billingLifecycle.restored = true
        }

        override fun onError(e: Throwable) {

            billingLifecycle.connectionEvents.setNullValue()
            billingLifecycle.ready = true
            billingLifecycle.purchaseUpdates.value =
                PurchaseUpdateResponse(
                    billingResult,
                    purchases
                )
            billingLifecycle.billingResults.value = billingResult
            billingLifecycle.restored = true
        }
    }

    /**
     * Collects the product lists from both merged queries into one list, then publishes it as a
     * map and writes it to the cache.
     */
    class ProductDetailsCollector(
        private val productDetails: MutableList<ProductDetails>,
        private val billingLifecycle: BillingLifecycle,
        private val emitter: CompletableEmitter
    ) : Observer<List<ProductDetails>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: List<ProductDetails>) {
            productDetails.addAll(t)
        }

        override fun onComplete() {
            // Keyed by productId. If the same id appears twice, the later entry replaces the
            // earlier one.
            val productDetailsMap = productDetails.associateByTo(HashMap<String, ProductDetails>()) {
                it.productId
            }
            billingLifecycle.productDetailsMap.value = productDetailsMap
            PurchaseCache.getInstance().putProductDetails(productDetails)
            /**구매 전에 제품 세부정보가 성공적으로 쿼리되었습니다.*/
            emitter.onComplete()
        }

        /**
         * Publishes the details gathered before the error, then fails the outer Completable.
         */
        override fun onError(e: Throwable) {
            val productDetailsMap = productDetails.associateByTo(HashMap<String, ProductDetails>()) {
                it.productId
            }
            billingLifecycle.productDetailsMap.value = productDetailsMap
            PurchaseCache.getInstance().putProductDetails(productDetails)
            emitter.onError(e)

        }
    }

    /**
     * Adds each new subscription to the shared CompositeDisposable so onDestroy can cancel it.
     */
    class DisposableCollector(private val billingLifecycle: BillingLifecycle) : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            billingLifecycle.disposables.add(t)
        }
    }


    /**
     * Logs at debug level only and does not change the stream.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.d(TAG, "onError: ${t.message}")
        }
    }

    class PurchaseOrderComparator :
        Comparator<Purchase> {
        override fun compare(
            o1: Purchase,
            o2: Purchase
        ): Int {
            // compareValues places a null orderId before any non-null one.
            return compareValues(o1.orderId, o2.orderId)
        }
    }
    class PurchaseTokenComparator :
        Comparator<Purchase> {
        override fun compare(
            o1: Purchase,
            o2: Purchase
        ): Int {
            // Compares orderId, exactly as PurchaseOrderComparator does.
            return compareValues(o1.orderId, o2.orderId)
        }
    }

    /**
     * Appends each purchase it receives to the list passed in; acknowledgeAll uses it to record
     * confirmed purchases.
     */
    class PurchaseCollector(private val list: MutableList<Purchase>) : Consumer<Purchase> {
        override fun accept(t: Purchase) {
            list.add(t)
        }
    }

    /**
     * For a restore, the acknowledged list replaces the cache and becomes activePurchases when it
     * differs. For new purchases, the batch is appended to the cache, and the cache's full list is
     * published. For example, if activePurchases holds [A] and batch [B] arrives, the lists
     * differ, so both LiveData fields receive getPurchases().
     */
    private fun onAcknowledged(isNew: Boolean, acknowledged: MutableList<Purchase>, billingLifecycle: BillingLifecycle) {
        if (!isNew) {
            // 캐시된 구매 내역을 승인된 구매 목록으로 교체
            PurchaseCache.getInstance().setPurchases(acknowledged)
            // 활성 구매 업데이트 및 앱 알림
            if (!billingLifecycle.arePurchaseListsEqual(
                    billingLifecycle.activePurchases.value,
                    acknowledged
                )
            ) {
                billingLifecycle.activePurchases.value = acknowledged
                billingLifecycle.purchasesLiveData.value = acknowledged
            }
        } else {
            PurchaseCache.getInstance().addPurchases(acknowledged)
            // 활성 구매 업데이트 및 앱 알림
            if (!billingLifecycle.arePurchaseListsEqual(
                    billingLifecycle.activePurchases.value,
                    acknowledged
                )
            ) {
                billingLifecycle.activePurchases.value = PurchaseCache.getInstance().getPurchases()
                billingLifecycle.purchasesLiveData.value = PurchaseCache.getInstance().getPurchases()
            }
        }
    }

    /**
     * getInstance uses double-checked locking on the volatile instance, so concurrent first calls
     * create only one object. The handler and the delay limits are shared.
     */
    companion object {
        /** BillingLifecycle 싱글톤 인스턴스를 가져옵니다.
         *
         * @param app 애플리케이션 인스턴스
         */
        fun getInstance(app: Application): BillingLifecycle =
            instance ?: synchronized(this) {
                // Checked a second time inside the lock, because another thread may have created
                // the instance while this one was waiting.
                instance ?: BillingLifecycle(app).also { instance = it }
            }

        @Volatile
        private var instance : BillingLifecycle? = null
        private val mainHandler = Handler(Looper.getMainLooper())
        private const val TAG = "BillingLifecycle"
        private const val INITIAL_RETRY_DELAY_MS = 1000L
        /**
         * 15 minutes, which is 900000 ms, is the upper limit for the reconnect delay in
         * scheduleReconnect.
         */
        private const val MAX_RETRY_DELAY_MS = 15 * 60_000L
    }
}
