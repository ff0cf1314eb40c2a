/*
 * Checks the device facts Unity reads through UnityPrivateTools.GetDeviceinfo after DelayInit.
 * setUp resets DeviceInfo's statics by reflection and starts the game activity from its launcher
 * intent, so each test sees a first-time init. Facts such as model and android_id are cached once
 * read. Network is read again on every call, and ip is cached only after a granted read. Unknown
 * keys give null.
 */
package com.special.zovsurvival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.HashMap;

/** DelayInit, then GetDeviceinfo(key) as Unity calls it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private UnityPrivateTools game;

    @Before
    public void setUp() throws Exception {
        // DeviceInfo.init runs once per process and caches statically: start each test afresh.
        setStatic("isInit", false);
        // Empties the cache so no value from an earlier test is answered.
        setStatic("deviceInfoList", new HashMap<String, String>());
        setStatic("mActivity", null);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the activity through create, start and resume before DelayInit is called.
        game = Robolectric.buildActivity(UnityPrivateTools.class, launcher).setup().get();
        game.DelayInit("");
    }

    /**
     * Writes a private static field of DeviceInfo by name; a wrong name fails the test with
     * NoSuchFieldException.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field f = DeviceInfo.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void deviceFactsAfterDelayInitAreCached() {
        // This is set after DelayInit yet returned below, so android_id is read on its first
        // request and cached from then on.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        Display display = game.getWindowManager().getDefaultDisplay();

        assertEquals(Build.MODEL, UnityPrivateTools.GetDeviceinfo("model"));
        assertEquals(Build.VERSION.RELEASE + "(35)", UnityPrivateTools.GetDeviceinfo("system_version"));
        assertEquals("a1b2c3d4", UnityPrivateTools.GetDeviceinfo("android_id"));
        // The key is spelled "lanuage" because GetDeviceinfo matches that exact string.
        assertEquals("en", UnityPrivateTools.GetDeviceinfo("lanuage"));
        assertEquals("0.9.0", UnityPrivateTools.GetDeviceinfo("app_version"));
        assertEquals("com.special.zovsurvival", UnityPrivateTools.GetDeviceinfo("android_package_name"));
        // Resolution is width, then "x", then height, taken from the default display.
        assertEquals(display.getWidth() + "x" + display.getHeight(), UnityPrivateTools.GetDeviceinfo("resolution"));
        // Core count and RAM depend on the host, so only their lower bounds are checked.
        assertTrue(Integer.parseInt(UnityPrivateTools.GetDeviceinfo("cpu_core")) >= 1);
        assertTrue(Integer.parseInt(UnityPrivateTools.GetDeviceinfo("ram_total")) > 0);

        // A second call answers from the cache: the changed facts are not read again.
        String model = Build.MODEL;
        ShadowBuild.setModel("changed-model");
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "ffff");
        // The direct getters see the new values, which proves the underlying facts really changed.
        assertEquals("changed-model", DeviceInfo.getModel());
        assertEquals("ffff", DeviceInfo.getAndroidID());
        // GetDeviceinfo still answers the first model and ID from the cache.
        assertEquals(model, UnityPrivateTools.GetDeviceinfo("model"));
        assertEquals("a1b2c3d4", UnityPrivateTools.GetDeviceinfo("android_id"));

        // DeviceInfo.init runs once: a second DelayInit keeps the cache.
        game.DelayInit("");
        assertEquals(model, UnityPrivateTools.GetDeviceinfo("model"));
    }

    @Test
    public void unknownEmptyAndUnhandledKeysGiveNull() {
        // Unknown and empty keys both give null rather than an empty string.
        assertNull(UnityPrivateTools.GetDeviceinfo("no_such_key"));
        assertNull(UnityPrivateTools.GetDeviceinfo(""));
        assertNull(DeviceInfo.get(null));
        // mapped to a number that get() has no case for
        assertNull(UnityPrivateTools.GetDeviceinfo("idfa"));
        // Like idfa, open_udid maps to a number that get() does not handle.
        assertNull(UnityPrivateTools.GetDeviceinfo("open_udid"));
    }

    @Test
    public void networkIsPermissionGatedAndReadEachTime() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active connected Wi-Fi network, which only shows once the permission below is
        // granted.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // Without ACCESS_NETWORK_STATE the answer is "", not null as for ip.
        assertEquals("", UnityPrivateTools.GetDeviceinfo("network"));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertEquals("WIFI", UnityPrivateTools.GetDeviceinfo("network"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        // Each call reads the current network: LTE gives "4G" and EDGE gives "2G". No active
        // network gives "UNKNOWN", so nothing is cached.
        assertEquals("4G", UnityPrivateTools.GetDeviceinfo("network"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        assertEquals("2G", UnityPrivateTools.GetDeviceinfo("network"));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("UNKNOWN", UnityPrivateTools.GetDeviceinfo("network"));
    }

    @Test
    public void locationWithGpsOffIsTheNetworkFixAndKeepsOneListener() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) game.getSystemService(Context.LOCATION_SERVICE));
        // With GPS off, the answer comes from the network provider's last known fix.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        // Coordinates come back as plain decimal strings, longitude 2.25 and latitude 48.5.
        assertEquals("2.25", UnityPrivateTools.GetDeviceinfo("longitude"));
        assertEquals("48.5", UnityPrivateTools.GetDeviceinfo("latitude"));
        // Two reads leave exactly one update listener, so a later read does not register another.
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
    }

    @Test
    public void ipComesFromWifiManagerOnceGrantedThenIsCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) game.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        info.setInetAddress(InetAddress.getByAddress(new byte[] {(byte) 192, (byte) 168, 1, 23}));
        shadowOf(wifi).setConnectionInfo(info);

        // Denied: "" is not cached, so the key is asked again once the permission is granted.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        // Denied gives null here, and because nothing is cached the granted read below sees the
        // address.
        assertNull(UnityPrivateTools.GetDeviceinfo("ip"));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        assertEquals("192.168.1.23", UnityPrivateTools.GetDeviceinfo("ip"));

        WifiInfo other = ShadowWifiInfo.newInstance();
        other.setInetAddress(InetAddress.getByAddress(new byte[] {10, 0, 0, 7}));
        shadowOf(wifi).setConnectionInfo(other);
        // The new connection info is ignored, because the first granted read was cached.
        assertEquals("192.168.1.23", UnityPrivateTools.GetDeviceinfo("ip"));
    }
}
