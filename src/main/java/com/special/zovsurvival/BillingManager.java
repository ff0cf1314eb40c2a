/*
 * Connects Google Play in-app purchases to a Unity scene by sending JSON messages to the
 * SDKCallBack method of the "SDKListener" object. Each message carries a funcName (InitIAP,
 * GetAllProductInfo, BeginBuyProduct or BuyProduct) and a response code. initGoogleIap must run
 * first: it builds the client and sets isInit, which the purchase query and the flow launch check
 * before doing anything. Product details from getSkuDetailsList or getSkuList are cached in
 * allSkuDetailsList and reused to launch purchases and to add price and currency to results. Every
 * purchase, whether from a new flow or a restore query, goes through handlePurchase, which
 * consumes it before reporting success.
 */
package com.special.zovsurvival;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance is itself the client's purchase listener, so every billing flow result arrives at
 * onPurchasesUpdated.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private final static String LOG_TAG = "BillingManager";
    private static final String U3D_OBJ = "SDKListener";
    private BillingClient billingClient;
    /**
     * True only between a setup that returned OK and the next disconnect; it is written only from
     * the connection callbacks.
     */
    private boolean isInit;
    /**
     * Ids sent in the last detail query: getSkuDetailsList appends to it, while getSkuList clears
     * it and holds a single id.
     */
    private List<String> skuList = new ArrayList<>();
    /**
     * Cache of product details: replaced wholesale by a successful getSkuDetailsList query and
     * appended to by getSkuList's single-id query.
     */
    private List<SkuDetails> allSkuDetailsList = new ArrayList<>();
    /**
     * Holds the original JSON of products; sendProductsInfo appends to it and sends its whole
     * contents.
     */
    private List<String> productsJsonInfo = new ArrayList<>();
    private SkuDetails mSkuDetails;
    /**
     * Last payload given to getSkuList, kept in a field so the asynchronous detail callback there
     * can still read it.
     */
    private String developerPayload;

    private final Activity mActivity;

    public BillingManager (Activity activity) {
        mActivity = activity;
    }

    public void initGoogleIap() {
        // Enabling pending purchases lets PENDING purchases be delivered, which handlePurchase
        // reports separately, and setListener(this) routes flow results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                JSONObject res = new JSONObject();
                // Both branches send the same InitIAP message with the raw code, so Unity can tell
                // success from failure only by the code equalling BillingResponseCode.OK.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    Log.i(LOG_TAG, "谷歌支付初始化成功");
                    isInit =  true;
                    try {
                        res.put("funcName", "InitIAP");
                        res.put("code", billingResult.getResponseCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    Log.i(LOG_TAG, "谷歌支付初始化失败：错误码:"+billingResult.getResponseCode());
                    isInit = false;
                    try {
                        res.put("funcName", "InitIAP");
                        res.put("code", billingResult.getResponseCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No reconnect is tried here. isInit going false makes getPurchasesResult and
                // googlePay do nothing until setup succeeds again, and Unity gets InitIAP with
                // code -1.
                isInit =  false;
                JSONObject res = new JSONObject();
                try {
                    res.put("funcName", "InitIAP");
                    res.put("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());
            }
        });
    }

    /**
     * 本地查询已购买订单
     */
    public void getPurchasesResult (){
        // Called before setup succeeds, this does nothing and sends Unity no message.
        if (billingClient != null && isInit) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    //本地有未消耗的订单
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK && list != null && list.size()>0) {
                        for (Purchase p:list) {
                            Log.i(LOG_TAG, "未消耗订单 = "+p.getDeveloperPayload()+p.getOriginalJson());
                            handlePurchase(p);
                        }

                    }
                }
            });
        }
    }

    /**
     * 获取sku配置的商品列表
     */
    public void getSkuDetailsList(String productJson){
        // productJson must be a JSON array of id strings such as ["a","b"]; a malformed string is
        // caught and only printed. billingClient is used without a check, so initGoogleIap must
        // have run before this.
        try {
            JSONArray array = new JSONArray(productJson);
            for(int i=0; i< array.length(); i++) {
                skuList.add(array.getString(i));
            }
            Log.i(LOG_TAG, "获取产品列表 = "+skuList.toString());
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    // A successful, non-empty answer replaces the whole cache before it is sent to
                    // Unity; errors or empty answers send nothing.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&list != null && list.size() > 0) {
                        allSkuDetailsList = list;
                        sendProductsInfo();

                    }
                }
            });
        }catch(JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * The data field is the List's toString, the raw JSON strings joined with ", " inside
     * brackets, so two products give one string like "[{...}, {...}]", not a nested JSON array.
     */
    public void sendProductsInfo() {
        for(SkuDetails skuDetails:allSkuDetailsList) {
            productsJsonInfo.add(skuDetails.getOriginalJson());
        }
        Log.i(LOG_TAG, "google 返回查询产品信息："+productsJsonInfo.toString());
        JSONObject res = new JSONObject();
        try {
            res.put("funcName", "GetAllProductInfo");
            res.put("code", BillingClient.BillingResponseCode.OK);
            res.put("data", productsJsonInfo.toString());
            UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search by exact id; it returns null when the cache is empty or has no match, and
     * getSkuList takes null as the cue to query.
     */
    public SkuDetails getSkuDetailsById(String productId) {
        if (allSkuDetailsList != null && allSkuDetailsList.size() > 0) {
            for (SkuDetails skuDetails:allSkuDetailsList) {
                if (skuDetails.getSku().equals(productId)) {
                    return skuDetails;
                }
            }
        }
        return null;
    }

    /**
     * Scans the cache in its own order and returns the first entry whose id appears in productIds;
     * an empty cache or no match gives null.
     */
    public SkuDetails getSkuDetailsByIds(ArrayList<String> productIds) {
        if (allSkuDetailsList != null && allSkuDetailsList.size() > 0) {
            for (SkuDetails details:allSkuDetailsList ) {
                for (String id: productIds) {
                    if (details.getSku().equals(id)) {
                        return details;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same nested scan as getSkuDetailsByIds but returns the id, so both pick the same product for
     * a given purchase.
     */
    public String getProductId(ArrayList<String> productIds) {
        if (allSkuDetailsList != null && allSkuDetailsList.size() > 0) {
            for (SkuDetails details:allSkuDetailsList ) {
                for (String id: productIds) {
                    if (details.getSku().equals(id)) {
                        return id;
                    }
                }
            }
        }
        return null;
    }

    /**
     *  获取sku 商品详情
     */
    public void getSkuList(String productId, String productPayload) {
        Log.i(LOG_TAG, "getSkuList："+productId+"payload = "+productPayload);
        developerPayload = productPayload;
        // Cached details let the flow start at once; otherwise a single-id query fetches them
        // before paying.
        SkuDetails skuDetails =  getSkuDetailsById(productId);
        if (skuDetails != null) {
            googlePay(skuDetails, developerPayload);
        }else {
            // Clearing first makes this query ask for productId alone.
            skuList.clear();
            skuList.add(productId);
            SkuDetailsParams.Builder paramsParams = SkuDetailsParams.newBuilder();
            paramsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            billingClient.querySkuDetailsAsync(paramsParams.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    // Only the first result is used, and it is added to the cache so that
                    // handlePurchase can later find its price; a failed or empty query sends Unity
                    // nothing.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&list != null && list.size() > 0){
                        Log.i(LOG_TAG, "查询单个产品信息成功："+list.get(0).toString());
                        SkuDetails skuDetails1 = list.get(0);
                        if (allSkuDetailsList !=null) {
                            allSkuDetailsList.add(skuDetails1);
                        }
                        googlePay(skuDetails1, developerPayload);
                    }
                }
            });
        }
    }
    /**
     * 启动支付流程 SkuDetails 商品详情信息
     */
    private void googlePay(SkuDetails skuDetails, String developerPayload) {
        // Without a successful setup this returns without launching a flow or sending any message.
        if(isInit && billingClient != null) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(developerPayload)//透传参数
                    .build();
            billingClient.launchBillingFlow(mActivity, flowParams);
            // BeginBuyProduct goes out right after the launch, before the user finishes or
            // cancels; the outcome arrives later through onPurchasesUpdated.
            JSONObject res = new JSONObject();
            try {
                res.put("funcName", "BeginBuyProduct");
                long priceMicros = skuDetails.getPriceAmountMicros();
                // Micros are converted to whole currency units, e.g. 990000 micros becomes 0.99
                // and is sent as the string "0.99".
                double price = priceMicros;
                price = price/1000000;
                Log.d(LOG_TAG, "sku price "+skuDetails.getPrice()+"  "+skuDetails.getPriceCurrencyCode());
                res.put("price", String.valueOf(price));
                res.put("currency", skuDetails.getPriceCurrencyCode());
                res.put("productId", skuDetails.getSku());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // An OK code with a null list fails this test and falls to the final branch, which sends
        // BuyProduct with code OK and no purchase fields.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            //处理支付成功
            for (Purchase p:list) {
                handlePurchase(p);
            }
        }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // 交易取消
            Log.i(LOG_TAG, "充值失败 = "+billingResult.getResponseCode());
            // Cancellation is reported with the library's USER_CANCELED code, so Unity separates
            // it from other failures only by the code.
            JSONObject res = new JSONObject();
            try {
                res.put("funcName", "BuyProduct");
                res.put("code", billingResult.getResponseCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());

        } else {
            // Handle any other error codes.
            //处理错误
            Log.i(LOG_TAG, "充值失败 = "+billingResult.getResponseCode());
            JSONObject res = new JSONObject();
            try {
                res.put("funcName", "BuyProduct");
                res.put("code", billingResult.getResponseCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());
        }
    }

    /**
     * 处理支付回调
     */
    public void handlePurchase(Purchase purchase) {
        // Only PURCHASED purchases are consumed, and consuming is what lets the same product be
        // bought again.
        if (purchase.getPurchaseState() ==  Purchase.PurchaseState.PURCHASED) {
            Log.i(LOG_TAG, "充值成功");
            Log.i(LOG_TAG, purchase.getOriginalJson());
            Log.i(LOG_TAG, "透传参数 = "+purchase.getDeveloperPayload());
            ConsumeParams consumeParams =   ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    // Unity hears of success only when consumption returns OK. If it fails,
                    // nothing is sent and the purchase stays unconsumed, so a later
                    // getPurchasesResult query returns it again.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        JSONObject res = new JSONObject();
                        try {
                            res.put("funcName", "BuyProduct");
                            res.put("code", billingResult.getResponseCode());
                            res.put("provideContent", purchase.getOriginalJson());
                            res.put("orderId", purchase.getOrderId());
                            res.put("payload", purchase.getAccountIdentifiers().getObfuscatedAccountId());
                            // The price comes from the cache; if the product was never loaded, the
                            // message is still sent, but without price, currency and productId.
                            SkuDetails skuDetails = getSkuDetailsByIds(purchase.getSkus());
                            if (skuDetails == null) {
                                Log.d(LOG_TAG, "sku error : details is null");
                            }else {
                                long priceMicros = skuDetails.getPriceAmountMicros();
                                double price = priceMicros;
                                price = price / 1000000;
                                Log.d(LOG_TAG, "sku price " + skuDetails.getPrice() + "  " + skuDetails.getPriceCurrencyCode());
                                res.put("price", String.valueOf(price));
                                res.put("currency", skuDetails.getPriceCurrencyCode());
                                res.put("productId", getProductId(purchase.getSkus()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());
                    }
                }
            });
        } else if (purchase.getPurchaseState() ==  Purchase.PurchaseState.PENDING) {
            // A pending purchase is neither consumed nor acknowledged here, so it can come back
            // through onPurchasesUpdated or getPurchasesResult once it reaches PURCHASED;
            // meanwhile Unity gets code -1.
            Log.i(LOG_TAG, "等待充值完成");
            JSONObject res = new JSONObject();
            try {
                res.put("funcName", "BuyProduct");
                res.put("code", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());
        } else {
            // Covers any state other than PURCHASED or PENDING, reported with the same -1 code as
            // pending.
            Log.i(LOG_TAG, "充值失败");
            JSONObject res = new JSONObject();
            try {
                res.put("funcName", "BuyProduct");
                res.put("code", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(U3D_OBJ, "SDKCallBack", res.toString());
        }
    }



    public void startServiceConnection(final Runnable executeOnSuccess) {
        // Reconnects the client built by initGoogleIap and sends nothing to Unity. Only a setup
        // returning OK sets isInit and runs executeOnSuccess, and a null runnable is allowed.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.i(LOG_TAG, "Setup finished. Response code: " + billingResult.getResponseCode());

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isInit = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                isInit = false;
            }
        });
    }

    private void executeServiceRequest(Runnable runnable) {
        // Runs the request at once while connected; otherwise it runs only if the reconnect's
        // setup returns OK.
        if (isInit) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable);
        }
    }
}
