/*
 * Activity hosting the Unity player, with public entry points for photo capture, text input,
 * device info, media scanning, notch width and in-app billing. Static fields carry state to other
 * classes: OpenType and IsEdit for PhotoViewActivity, IsPause for the lifecycle and _NotchProperty
 * for GetNotchWidth. onCreate sets up the command helper, BillingManager and NotchFit. DelayInit
 * must run before ServerToPhoto, because it initialises ServerPhoto. onNewIntent forwards Firebase
 * message extras to the messaging service.
 */
package com.special.zovsurvival;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.MessageForwardingService;
import com.special.zovsurvival.notchfit.args.NotchProperty;
import com.special.zovsurvival.notchfit.args.NotchScreenType;
import com.special.zovsurvival.notchfit.core.OnNotchCallBack;
import com.special.zovsurvival.notchfit.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPrivateTools extends UnityPlayerCustomActivity {
    public final static String LOG_TAG = "pokong";
    public static boolean IsPause = false;
    /**
     * 0 for the camera and 1 for the picker; PhotoViewActivity writes it and derives its file
     * names from it.
     */
    public static int OpenType = 0;
    /**
     * True sends the taken or picked image to the crop activity; false saves a downscaled copy.
     */
    public static boolean IsEdit = true;
    Context mContext = null;
    public static NotchProperty _NotchProperty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mUnityPlayer != null) {
            mUnityPlayer.quit();
            mUnityPlayer = null;
        }
        super.onCreate(savedInstanceState);

        mContext = this;

        command.getcomInstance().setmActivity(this);

        Log.i(LOG_TAG, "初始化billingManager");
        // billingManager is static, so each onCreate replaces the previous instance.
        billingManager = new BillingManager(this);

        NotchFit.applyNotch(this, true);
        NotchFit.fit(this, NotchScreenType.FULL_SCREEN, new OnNotchCallBack() {

            @Override
            public void onNotchReady(NotchProperty notchProperty) {
                // _NotchProperty stays null unless a notch is reported, and GetNotchWidth then
                // returns 0.
                if (notchProperty.isNotchEnable()) {
                    LogUtils.i("notchProperty FULL_SCREEN>>>>" + notchProperty.toString());
                    _NotchProperty = notchProperty;
                }
            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        IsPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsPause = false;
    }

    public static int GetNotchWidth() {
        if (_NotchProperty != null)
            return _NotchProperty.getNotchWidth();
        return 0;
    }

    /**
     * Returns false without scanning when getPermission reports the storage permission missing;
     * otherwise it returns ServerPhoto.Server's result.
     */
    public static boolean ServerToPhoto(String data) {

        String[] aryPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String permissionExplanation = command.GetTipsInfo(new String[]{"permgrouplab_storage"});

        if (!command.getcomInstance().getPermission(aryPermissions, permissionExplanation)) {
            return false;
        }

        return ServerPhoto.Server(data);
    }


    public void QuitGame() {


        // System.exit ends the whole process, which also resets statics such as
        // PhotoViewActivity.isInit.
        finish();
        System.exit(0);

    }

    /**
     * type is "takePhoto" or "takeImage", and edit becomes the "edit" extra. Nothing starts unless
     * both permissions are granted.
     */
    public void TakePhoto(String type, boolean edit) {

        Log.d(LOG_TAG, "TakePhoto=" + type);

        String[] aryPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String permissionExplanation = command.GetTipsInfo(new String[]{"keyguard_accessibility_camera", "permgrouplab_storage"});

        if (command.getcomInstance().getPermission(aryPermissions, permissionExplanation)) {
            Intent intent = new Intent(mContext, PhotoViewActivity.class);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("type", type);
            intent.putExtra("edit", edit);
            startActivity(intent);
        }
    }

    public void ShowInput() {
        Log.d(LOG_TAG, "ShowInput begin");

        Intent intent = new Intent(mContext, InputActivity.class);
        startActivity(intent);
    }

    public static String GetDeviceinfo(String name) {
        Log.d(LOG_TAG, "GetDeviceinfo>" + name);
        // String.format with no arguments returns name unchanged unless it contains format
        // specifiers.
        return DeviceInfo.get(String.format(name));
    }

    /**
     * data is not used; this only initialises the helper classes with this activity.
     */
    public void DelayInit(String data) {

        Device.init(this);
        DeviceInfo.init(this);

        ServerPhoto.init(this);
    }

    public String getObbPath(String data) {
        return getObbDir().getAbsolutePath();
    }

    public void getProductsInfo(String data) {
        Log.i(LOG_TAG, "getProductsInfo");
        if (billingManager != null) {
            billingManager.getSkuDetailsList(data);
        }
    }

    private static BillingManager billingManager;

    public void initIAP(String data) {
        Log.i(LOG_TAG, "initGPIap");
        if (billingManager != null) {
            billingManager.initGoogleIap();
        }
    }

    public void buyProduct(String buyParams) {
        Log.i(LOG_TAG, "PurchaseProduct = " + buyParams);
        try {
            // Expects JSON with productId and payload; a parse error or a missing key is logged
            // and nothing is bought.
            JSONObject jsonObject = new JSONObject(buyParams);
            if (billingManager != null) {
                billingManager.getSkuList(jsonObject.getString("productId"), jsonObject.getString("payload"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getPurchasesResult(String data) {
        Log.i(LOG_TAG, "getPurchasesResult");
        if (billingManager != null) {
            billingManager.getPurchasesResult();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.d(LOG_TAG, "UnityPrivateTools onActivityResult=" + resultCode);
        // A cancelled result with no data finishes this activity, except for request codes 13001
        // and 13002.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode != 13001 && requestCode != 13002) {
                if (intent == null) {
                    finish();
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only logs the results; no request is acted on here.
        for (int i = 0; i < permissions.length; i++) {
            Log.d(LOG_TAG, "UnityPrivateTools permissions =" + i + ">" + permissions[i]);
        }
        for (int j = 0; j < grantResults.length; j++) {
            Log.d(LOG_TAG, "UnityPrivateTools grantResults =" + j + ">" + grantResults[j]);
        }
    }

    private static final String EXTRA_FROM = "google.message_id";
    private static final String EXTRA_MESSAGE_ID_KEY = "google.message_id";
    private static final String EXTRA_MESSAGE_ID_KEY_SERVER = "message_id";

    @Override
    public void onNewIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        String from = extras.getString(EXTRA_FROM);

        String messageId = extras.getString(EXTRA_MESSAGE_ID_KEY);
        // Falls back to the server-side message id key when the first key is absent.
        if (messageId == null) {
            messageId = extras.getString(EXTRA_MESSAGE_ID_KEY_SERVER);
        }

        // Forward the message extras to the Firebase messaging service
        if (from != null && messageId != null) {
            Intent firebaseintent = new Intent(this, MessageForwardingService.class);
            firebaseintent.setAction("com.google.android.c2dm.intent.RECEIVE");
            firebaseintent.putExtras(intent);
            firebaseintent.setData(intent.getData());
            startService(firebaseintent);
        }
        // Set intent, so that the new intent can be preserved.
        setIntent(intent);
    }
}
