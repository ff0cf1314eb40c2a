/*
 * Exercises BillingManager's purchase reporting when no store app is present. The game activity is
 * started, and its static billingManager is fetched by reflection. Results are read from the
 * messages the game sends to Unity's SDKListener. sdkCallbacks strips the fixed prefix and clears
 * the log, so each call returns only what was sent since the previous call. One test drives the
 * Unity-facing methods after setup fails, and the other feeds onPurchasesUpdated directly.
 */
package com.special.zovsurvival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** In-app purchases through the real billing library, which has no Play Store here. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private static final String SDK_CALLBACK = "UnitySendMessage object=SDKListener method=SDKCallBack message=";

    private UnityPrivateTools game;
    private BillingManager billing;

    @Before
    public void startGame() throws ReflectiveOperationException {
        game = GameActivityTest.startGame().get();
        // billingManager is a private static field, hence reflection and get(null).
        Field field = UnityPrivateTools.class.getDeclaredField("billingManager");
        field.setAccessible(true);
        billing = (BillingManager) field.get(null);
        assertNotNull(billing);
    }

    /** What the game sent to Unity's SDKListener since the last call. */
    private static List<String> sdkCallbacks() {
        List<String> sent = new ArrayList<>();
        for (String msg : InputActivityTest.unityMessages()) {
            // Every message must be an SDKCallBack, and the message doubles as the failure text.
            assertTrue(msg, msg.startsWith(SDK_CALLBACK));
            sent.add(msg.substring(SDK_CALLBACK.length()));
        }
        // Clearing here makes the next call start from an empty log.
        ShadowLog.clear();
        return sent;
    }

    @Test
    public void initReportsUnavailableAndNothingGoesThrough() {
        // Drops anything logged while the game started, so only this test's messages count.
        ShadowLog.clear();
        // Before initIAP, asking for purchases sends nothing at all.
        game.getPurchasesResult("");
        assertEquals(List.of(), sdkCallbacks());

        game.initIAP("");
        // Code 3 is BillingResponseCode.BILLING_UNAVAILABLE, the setup result when no store is
        // reachable.
        assertEquals(List.of("{\"funcName\":\"InitIAP\",\"code\":3}"), sdkCallbacks());

        // Setup failed: no query of purchases, and a purchase or product query gets no answer.
        game.getPurchasesResult("");
        game.buyProduct("{\"productId\":\"gem_1\",\"payload\":\"p1\"}");
        game.getProductsInfo("[\"gem_1\",\"gem_2\"]");
        // Even malformed JSON produces no callback once setup has failed.
        game.buyProduct("{not json");
        assertEquals(List.of(), sdkCallbacks());
    }

    @Test
    public void failedAndPendingPurchasesReportBuyProductErrors() throws Exception {
        ShadowLog.clear();
        // Failure results come with a null purchase list.
        billing.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        billing.onPurchasesUpdated(result(BillingResponseCode.ITEM_UNAVAILABLE), null);
        // The assertion below confirms the library reads this purchase JSON as pending.
        Purchase pending = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.special.zovsurvival\","
                + "\"productId\":\"gem_1\",\"purchaseTime\":1,\"purchaseState\":4,\"purchaseToken\":\"tok\"}", "sig");
        assertEquals(Purchase.PurchaseState.PENDING, pending.getPurchaseState());
        billing.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(pending));

        // USER_CANCELED and ITEM_UNAVAILABLE pass through as 1 and 4, while an OK result whose
        // only purchase is pending reports -1.
        assertEquals(List.of("{\"funcName\":\"BuyProduct\",\"code\":1}",
                "{\"funcName\":\"BuyProduct\",\"code\":4}",
                "{\"funcName\":\"BuyProduct\",\"code\":-1}"), sdkCallbacks());
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
