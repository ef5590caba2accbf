/*
 * Wraps Google Play Billing for two subscription products. Building an instance creates the client
 * and connects on an IO coroutine. A successful setup runs verifySubPurchase, which writes the
 * premium flags to PrefUtil from existing subscriptions, and showProducts, which fetches product
 * details, stores prices in preferences and keeps the list in the companion. launchPurchaseFlow
 * starts a purchase from that stored list, and the purchase listener acknowledges new purchases
 * and sets premium. The client and product list live in the companion, so every instance and the
 * static functions share them, and purchases do nothing until showProducts has filled the list.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The companion keeps a BillingClient built from this class's context in a static field.
 */
@SuppressLint("StaticFieldLeak")
class Billing(private val context: Context) {

    /**
     * Created lazily for the instance-level preference writes in showProducts, while the other
     * writes go through PrefUtil's static methods.
     */
    private val prefUtil by lazy {
        PrefUtil(context = context)
    }

    /**
     * An exception while building the client is only printed, so construction still succeeds.
     */
    init {
        try {
            initBilling()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initBilling() {
         // Assigns the companion field, so a newer instance replaces the client that the static
         // functions use.
         billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { billingResult, productsDetailsList ->
                val responseCode = billingResult.responseCode
                // Purchase updates are handled only for an OK result with a non-null list, and any
                // other response is dropped.
                if (responseCode == BillingClient.BillingResponseCode.OK && productsDetailsList != null) {
                    for (purchases in productsDetailsList) {
                        handlePurchase(purchases, context)
                    }
                }
            }
            .build()

        // GlobalScope ties the connection to no lifecycle, and startConnection reports its outcome
        // through the listener.
        GlobalScope.launch(Dispatchers.IO) {
            establishConnection(context)
        }
    }

    private fun handlePurchase(purchases: Purchase, context: Context) {
        // Only purchased, unacknowledged items are acknowledged here, and pending or already
        // acknowledged purchases pass through untouched.
        if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED && !purchases.isAcknowledged) {
            // Grant entitlement to the user.
            billingClient?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchases.purchaseToken)
                    .build()
            ) { billingResult ->
                // Handle if the billing result is ok or not:
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // Premium becomes true when the acknowledged purchase names at least one
                    // product.
                    if (purchases.products.isNotEmpty()) {
                        PrefUtil.setPremium(context, true)
                    }else{
                        PrefUtil.setPremium(context, false)
                    }
                } else {
                    // Handle errors according to 'responseCode'
                    handleBillingError(responseCode)
                }
            }
        }
    }

    private fun establishConnection(context: Context) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup loads the purchase state and products, and every other code
                // goes to the retry path.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    verifySubPurchase(context = context)
                    showProducts()
                } else {
                    // Retry to connect
                    retryBillingServiceConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Retry to connect
                retryBillingServiceConnection()
            }
        })
    }

    /**
     * The counter and flag are captured by the listener callbacks, which update them when the
     * client reports back.
     */
    fun retryBillingServiceConnection() {
        var tries = 1
        var isConnectionEstablished = false
        // The loop condition reads values that change only in the callback or in the catch block,
        // so the number of startConnection calls depends on when those run.
        do {
            try {
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        tries++
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            isConnectionEstablished = true
                        } else {
                            // The failure code is passed on only when the third callback reports a
                            // failure.
                            if (tries == 3) {
                                handleBillingError(billingResult.responseCode)
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        // Retry to connect
                        retryBillingServiceConnection()
                    }
                })
            } catch (e: Exception) {
                tries++
            }
        } while (tries <= 3 && !isConnectionEstablished)

        // -1 is passed when success was not recorded by the time the loop exits.
        if (!isConnectionEstablished) {
            handleBillingError(-1)
        }
    }

    internal fun showProducts() {
        // Both IDs come from string resources and are queried as subscriptions.
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(context.getString(R.string.premium))
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(context.getString(R.string.unlimited))
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        billingClient?.queryProductDetailsAsync(params.build()){
                billingResult, productDetailsList ->
            productsDetailsList = productDetailsList
            productDetailsList.forEachIndexed { index, pr ->
                Log.d("BillingTag", "showProducts: key"+pr)
                // Each pass overwrites key0 using the loop index as the offer index of the first
                // product, so with two products key0 ends as offer 1's first pricing-phase price.
                prefUtil.setString("key0", productDetailsList[0].subscriptionOfferDetails?.get(index)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString())
                // Reads the last product's first offer, second pricing phase, so every pass writes
                // the same value to key1.
                val getPrice = productsDetailsList!![productsDetailsList!!.size-1].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.formattedPrice
                Log.d("showProducts", "showProducts: $getPrice")
                prefUtil.setString("key1", getPrice)
            }
        }
    }



    /**
     * Empty, so every error code passed here has no effect.
     */
    private fun handleBillingError(responseCode: Int) {
        // Handle billing error
    }

    companion object{

        private var billingClient: BillingClient? = null
        /**
         * plan indexes the stored product list and uses its first offer's token, and nothing
         * happens while the list is null. An out-of-range index or a missing token throws and is
         * caught, which shows a toast.
         */
        fun launchPurchaseFlow(plan:Int, activity: Activity) {
            try {
                productsDetailsList?.let {
                    Log.d("PurchaseTag", "launchPurchaseFlow: $it")
                    val offerToken = it.get(plan).subscriptionOfferDetails?.get(0)?.offerToken

                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(it[plan])
                            .setOfferToken(offerToken!!)
                            .build()
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    billingClient?.launchBillingFlow(activity, billingFlowParams)


                }
            }catch (e:Exception)
            {
                Log.d("PurchaseTag", "launchPurchaseFlow: "+e.localizedMessage)
                Toast.makeText(activity,"Something went wrong!",Toast.LENGTH_SHORT).show()

            }


        }
        /**
         * When any subscription is PURCHASED, premium is set and the first product ID of the first
         * such purchase is stored, otherwise both values are cleared.
         */
        fun verifySubPurchase(context: Context) {
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, purchases -> // The BillingResult is not currently used here
                val completedPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (completedPurchases.isNotEmpty()) {
                    PrefUtil.setPremium(context, true)
                    PrefUtil.setPremiumString(completedPurchases[0].products[0], context)
                } else {
                    PrefUtil.setPremiumString("", context)

                    PrefUtil.setPremium(context, false)
                }
            }
        }
        /**
         * Null until showProducts' query returns.
         */
        private var productsDetailsList: List<ProductDetails>? = null

    }
}
