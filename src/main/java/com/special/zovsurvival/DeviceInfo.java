/*
 * Collects device, network, hardware, locale, storage and app facts on Android and hands them out
 * as strings by key through get. init must run first: it stores the Activity that the
 * system-service lookups use, fills the key-to-number table that get switches on, and starts a
 * background thread that fetches the advertising id. get checks a static cache first, then calls
 * one getter; fixed values go through saveValue into the cache, while changing ones (free memory
 * and storage, network type, location, app memory) are read fresh on every call. Getters that need
 * a runtime permission ask command for it first and return an empty string when it is refused.
 */
package com.special.zovsurvival;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Currency;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class DeviceInfo {

	public static final String LOG_TAG = "slg";

	/**
	 * Cache of values already read, keyed by the same strings get accepts; only non-empty results
	 * are stored, so a missing value or a refused permission is tried again on the next call.
	 */
	private static Map<String, String> deviceInfoList = new HashMap<String, String>();
	/**
	 * Maps each accepted key to its case number in get's switch; it is filled only by init, so
	 * before init every key makes get return null.
	 */
	private static Map<String, Integer> string2int = new HashMap<String, Integer>();
	private static Activity mActivity = null;
	private static String TAG = "NDK_INFO";
	/**
	 * Guards init so a second call keeps the first Activity and does not start a second
	 * advertising-id thread.
	 */
	private static boolean isInit = false;

	/**
	 * Runs its body once; later calls return at once, even when passed a different Activity. The
	 * advertising-id thread starts before the table is filled, but it only needs mActivity, which
	 * is already set.
	 */
	public static void init(Activity activity) {
		if (isInit) {
			return;
		}
		Log.d(TAG, "DeviceInfo init go");
		isInit = true;
		mActivity = activity;

		initAdid();

		// A key whose number has no case in get's switch falls to default and get returns null for
		// it; keys must be passed exactly as spelled here, including "lanuage".
		string2int.put("ip", 1);
		string2int.put("idfv", 2);
		string2int.put("idfa", 3);
		string2int.put("android_id", 4);
		string2int.put("model", 5);
		string2int.put("system_name", 6);
		string2int.put("system_version", 7);
		string2int.put("operators", 8);
		string2int.put("mac", 9);
		string2int.put("app_version", 10);
		string2int.put("network", 11);
		string2int.put("sim_country", 12);
		string2int.put("sim_serial", 13);
		string2int.put("wifi_mac", 14);
		string2int.put("wifi_ssid", 15);
		string2int.put("country", 16);
		string2int.put("currency_code", 17);
		string2int.put("currency_symbol", 18);
		string2int.put("app_bundle_id", 19);
		string2int.put("app_build", 20);
		string2int.put("lanuage", 21);
		string2int.put("ram_rem", 22);
		string2int.put("ram_total", 23);
		string2int.put("rom_rem", 24);
		string2int.put("rom_total", 25);
		string2int.put("sd_card_rem", 26);
		string2int.put("sd_card_total", 27);
		string2int.put("resolution", 28);
		string2int.put("cpu_core", 29);
		string2int.put("cpu_ghz", 30);
		string2int.put("cpu_model", 31);
		string2int.put("cpu_serial", 32);
		string2int.put("cpu_type", 33);
		string2int.put("longitude", 34);
		string2int.put("latitude", 35);
		string2int.put("android_package_name", 36);
		string2int.put("app_version_code", 37);
		string2int.put("app_version_name", 38);
		string2int.put("area", 39);
		string2int.put("device_name", 40);
		string2int.put("machine_code", 41);
		string2int.put("phone_number", 42);
		string2int.put("wifi_bssid", 43);
		string2int.put("adid", 44);
		string2int.put("open_udid", 45);
		string2int.put("ram_app_use", 46);

	}

	/**
	 * Order of lookup: cache, then key table, then the matching getter. Example: the first
	 * get("ram_total") reads /proc/meminfo, stores a value such as "3791" and returns it; a second
	 * call returns the cached string without reading the file again. Any exception a getter throws
	 * is logged with its type number and get returns null.
	 */
	public static String get(String key) {
		if (key == null || key.isEmpty())
			return null;
		// Only values stored by saveValue appear here, so keys whose cases skip saveValue always
		// reach their getter.
		String value = deviceInfoList.get(key);
		if (value != null)
			return value;
		Integer type = string2int.get(key);
		if (type == null)
			return null;
		try {
			switch (type) {
			case 1:
				return saveValue("ip", getIP()); // local IP

			case 4:
				return saveValue("android_id", getAndroidID());
			case 5:
				return saveValue("model", getModel());
			case 6:
				return saveValue("system_name", getSystemName());
			case 7:
				return saveValue("system_version", getSystemVersion());
			case 8:
				return saveValue("operators", getOperators());
			case 9:
				return saveValue("mac", getMac());
			case 10:
				return saveValue("app_version", getAppVersionName()); // version

			// Returned directly rather than through saveValue, so a refused permission gives ""
			// here instead of null.
			case 11:
				return getNetworkType(); // network WIFI, 2G, 3G or 4G, not cached
			case 12:
				return saveValue("sim_country", getSimCountry());
			case 13:
				return saveValue("sim_serial", getSimSerial()); // unique iccid
			case 14:
				return saveValue("wifi_mac", getWifiMac()); // BSSID of connected
															// wifi
			case 15:
				return saveValue("wifi_ssid", getWifiSSID()); // wifi name
			case 16:
				return saveValue("country", getCountry());
			case 17:
				return saveValue("currency_code", getCurrencyCode()); // user
																		// currency
																		// code
			case 18:
				return saveValue("currency_symbol", getCurrencySymbol()); // user
																			// currency
																			// symbol

			case 21:
				return saveValue("lanuage", getLanuage()); // user set lanuage,
															// English is "en"
			case 22:
				return getRamRem(); // remaining memory always changes
			case 23:
				return saveValue("ram_total", getRamTotal()); // in MB, not
																// change
			case 24:
				return getRomRem(); // remaining storage always changes
			case 25:
				return saveValue("rom_total", getRomTotal()); // in MB, not
																// change
			case 26:
				return getSdCardRem(); // remaining sd card always changes
			case 27:
				return saveValue("sd_card_total", getSdCardTotal()); // in MB,
																		// not
																		// change
			case 28:
				return saveValue("resolution", getResolution()); // horizontal x vertical

			case 29:
				return saveValue("cpu_core", getCpuCore());
			case 30:
				return saveValue("cpu_ghz", getCpuGHZ()); // max core ghz
			case 31:
				return saveValue("cpu_model", getCpuModel());
			case 32:
				return saveValue("cpu_serial", getCpuSerial());
			case 34:
				return getLongitude(); // gps info always changes
			case 35:
				return getLatitude(); // gps info always changes
			case 36:
				return saveValue("android_package_name", getAndroidPackageName()); // android package name
			case 37:
				return saveValue("app_version_code", getAppVersionCode()); // app user set version code
			case 38:
				return saveValue("app_version_name", getAppVersionName());

			case 40:
				return saveValue("device_name", getDeviceName());
			case 41:
				return saveValue("machine_code", getMachineCode()); // Phone IMEI
			case 43:
				return saveValue("wifi_bssid", getWifiBssid());

			case 44:
				return saveValue("adid", getAdid());
			case 46:
				return getRamAppUse(); // memory currently using by app
			default:
				break;
			}
		} catch (Exception e) {
			Log.d(TAG, "DeviceInfo get error." + type);
		}

		return null;
	}

	/**
	 * Null and empty results come back as null and are not cached. A getter that returns "" after
	 * a refused permission is therefore asked again on the next get, and callers of a cached key
	 * see null rather than that empty string.
	 */
	private static String saveValue(String key, String value) {
		if(value == null || value.isEmpty())
			return null;
		deviceInfoList.put(key, value);
		return value;
	}

	/**
	 * Tries the Wi-Fi connection address first and falls back to scanning network interfaces;
	 * returns null when neither gives an address.
	 */
	public static String getIP() {
		String permission[] = { Manifest.permission.ACCESS_WIFI_STATE };
		String type[] = { "permlab_accessWifiState" };
		String info = command.GetTipsInfo(type);
		if (!command.getcomInstance().getPermission(permission, info))
			return "";
		// Android packs the Wi-Fi IPv4 address low byte first, so the low byte is the first octet:
		// 0x0100A8C0 gives 0xC0, 0xA8, 0x00, 0x01 and prints as 192.168.0.1. Zero means there is
		// no Wi-Fi address, which sends control to the interface scan.
		int ipAddress = getWifiManager().getConnectionInfo().getIpAddress();
		if (ipAddress != 0) {
			return String.format("%d.%d.%d.%d", (ipAddress & 0xff),
					(ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
					(ipAddress >> 24 & 0xff));
		}
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Returns the first address that is site-local and neither loopback nor
					// link-local; when several qualify, the order of interfaces and addresses
					// decides which one wins.
					if (!inetAddress.isLoopbackAddress()
							&& !inetAddress.isLinkLocalAddress()
							&& inetAddress.isSiteLocalAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses mActivity's content resolver, so it depends on init having run.
	 */
	public static String getAndroidID() {
		return Settings.Secure.getString(mActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getSystemName() {
		return "Android";
	}

	public static String getSystemVersion() {
		// Release name followed by the API level in parentheses, for example "10(29)".
		return Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";
	}

	/**
	 * Operator name as read from the SIM; an empty name is not cached by get.
	 */
	public static String getOperators() {
		TelephonyManager telephonyManager = getTelephonyManager();
		return telephonyManager.getSimOperatorName();
	}

	/**
	 * Reads the MAC from the current Wi-Fi connection info, behind the same Wi-Fi permission check
	 * as getIP.
	 */
	public static String getMac() {
		String permission[] = { Manifest.permission.ACCESS_WIFI_STATE };
		String type[] = { "permlab_accessWifiState" };
		String info = command.GetTipsInfo(type);
		if (!command.getcomInstance().getPermission(permission, info))
			return "";
		return getWifiManager().getConnectionInfo().getMacAddress();
	}

	/**
	 * Maps the active network to WIFI, 2G, 3G, 4G or UNKNOWN. No active network, a type that is
	 * neither Wi-Fi nor mobile, or a mobile subtype not listed below all give UNKNOWN.
	 */
	public static String getNetworkType() {
		String permission[] = { Manifest.permission.ACCESS_NETWORK_STATE };
		String type[] = { "notification_channel_network_status" };
		String info = command.GetTipsInfo(type);
		if (!command.getcomInstance().getPermission(permission, info))
			return "";
		ConnectivityManager cm = (ConnectivityManager) mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo == null) {
			return "UNKNOWN";
		}
		int nType = netInfo.getType();
		int nSubType = netInfo.getSubtype();
		if (nType == ConnectivityManager.TYPE_WIFI) {
			System.out.println("CONNECTED VIA WIFI");
			return "WIFI";
		} else if (nType == ConnectivityManager.TYPE_MOBILE) {
			switch (nSubType) {
			case TelephonyManager.NETWORK_TYPE_LTE:
				return "4G";
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_GPRS:
				return "2G";
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return "3G";
			default:
				return "UNKNOWN";
			}
		}
		return "UNKNOWN";
	}

	public static String getSimCountry() {
		TelephonyManager telephonyManager = getTelephonyManager();
		return telephonyManager.getSimCountryIso();
	}

	/**
	 * Needs READ_PHONE_STATE through command's check and returns "" when it is refused.
	 */
	public static String getSimSerial() {
		String permission[] = { Manifest.permission.READ_PHONE_STATE };
		String type[] = { "permgrouplab_phone" };
		String info = command.GetTipsInfo(type);
		if (!command.getcomInstance().getPermission(permission, info))
			return "";
		TelephonyManager telephonyManager = getTelephonyManager();
		return telephonyManager.getSimSerialNumber();
	}

	/**
	 * getWifiBssid delegates here, so the wifi_mac and wifi_bssid keys hold the same value, each
	 * cached under its own key.
	 */
	public static String getWifiMac() {
		String permission[] = { Manifest.permission.ACCESS_WIFI_STATE };
		String type[] = { "permlab_accessWifiState" };
		String info = command.GetTipsInfo(type);
		if (!command.getcomInstance().getPermission(permission, info))
			return "";
		WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
		if (wifiInfo != null) {
			return wifiInfo.getBSSID();
		}
		return null;
	}

	/**
	 * SSID as WifiInfo reports it; null when there is no connection info.
	 */
	public static String getWifiSSID() {
		String permission[] = { Manifest.permission.ACCESS_WIFI_STATE };
		String type[] = { "permlab_accessWifiState" };
		String info = command.GetTipsInfo(type);
		if (!command.getcomInstance().getPermission(permission, info))
			return "";
		WifiInfo wifiInfo = getWifiManager().getConnectionInfo();
		if (wifiInfo != null) {
			return wifiInfo.getSSID();
		}
		return null;
	}

	/**
	 * Country of the registered mobile network, which can differ from getSimCountry's SIM country
	 * when roaming.
	 */
	public static String getCountry() {
		TelephonyManager telephonyManager = getTelephonyManager();
		return telephonyManager.getNetworkCountryIso();
	}

	/**
	 * Currency.getInstance throws for a default locale without a supported country, such as a
	 * language-only locale; get catches that and returns null. The same holds for
	 * getCurrencySymbol.
	 */
	public static String getCurrencyCode() {
		return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
	}

	public static String getCurrencySymbol() {
		return Currency.getInstance(Locale.getDefault()).getSymbol();
	}

	/**
	 * Language code of the activity's current configuration locale, not the JVM default locale
	 * used for currency.
	 */
	public static String getLanuage() {
		return mActivity.getResources().getConfiguration().locale
				.getLanguage();
	}

	/**
	 * availMem is in bytes; dividing twice by 1024 gives whole MB, for example 1,610,612,736 bytes
	 * gives "1536".
	 */
	public static String getRamRem() {
		
		ActivityManager mAM = (ActivityManager) mActivity
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mAM.getMemoryInfo(mi);
		return Long.toString(mi.availMem / 1024 / 1024);
	}

	public static String getRamTotal() {
		FileReader fr = null;
		BufferedReader localBufferedReader = null;
		long totalSize = -1;
		try {
			final String FILE_MEMINFO = "/proc/meminfo";
			fr = new FileReader(FILE_MEMINFO);
			localBufferedReader = new BufferedReader(fr, 8192);
			// first line is "MemTotal: <size> kB"
			String totalMemSize = localBufferedReader.readLine();
			// The second whitespace-separated field is the size in kB: "MemTotal:  3882940 kB"
			// gives 3882940, and dividing by 1024 gives "3791". If reading or parsing fails,
			// totalSize stays -1 and integer division turns it into "0", which is then cached.
			totalSize = Integer.parseInt(totalMemSize.split("\\s+")[1]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (localBufferedReader != null)
					localBufferedReader.close();
				if (fr != null)
					fr.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return Long.toString(totalSize / 1024);
	}

	/**
	 * Free space on the data partition in MB: block size times available blocks, both long so the
	 * product does not overflow; 4096 x 2,621,440 = 10,737,418,240 bytes gives "10240".
	 */
	public static String getRomRem() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return Long.toString(blockSize * availableBlocks / 1024 / 1024);
	}

	/**
	 * Same arithmetic with the total block count, giving the size of the whole data partition in
	 * MB.
	 */
	public static String getRomTotal() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return Long.toString(blockSize * totalBlocks / 1024 / 1024);
	}

	/**
	 * Same free-space arithmetic as getRomRem, applied to the external storage directory.
	 */
	public static String getSdCardRem() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return Long.toString(blockSize * availableBlocks / 1024 / 1024);
	}

	public static String getSdCardTotal() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return Long.toString(blockSize * totalBlocks / 1024 / 1024);
	}

	/**
	 * Width and height of the default display in pixels, joined with "x", for example "1080x1920".
	 */
	public static String getResolution() {
		Display display = mActivity.getWindowManager().getDefaultDisplay();
		return display.getWidth() + "x" + display.getHeight();
	}

	public static String getCpuCore() {
		class CpuFilter implements FileFilter {
			@Override
			public boolean accept(File pathname) {
				// The pattern counts only entries named "cpu" followed by digits, for example
				// cpu0 to cpu11.
				if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
					return true;
				}
				return false;
			}
		}
		// If the listing throws, including when listFiles returns null and reading its length
		// fails, the count falls back to "1".
		try {
			File dir = new File("/sys/devices/system/cpu/");
			File[] files = dir.listFiles(new CpuFilter());
			return Integer.toString(files.length);
		} catch (Exception e) {
			e.printStackTrace();
			return Integer.toString(1);
		}
	}

	/**
	 * Reads cpu0's maximum frequency, which the kernel reports in kHz, so dividing by 1,000,000
	 * gives GHz: 1804800 becomes "1.8048". An I/O error or output that does not parse, including
	 * no output at all, where readLine gives null, returns "0".
	 */
	public static String getCpuGHZ() {
		try {
			String cmd[] = { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
			ProcessBuilder pb = new ProcessBuilder(cmd);
			Process process = pb.start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String line;
			line = reader.readLine();
			reader.close();
			process.destroy();
			float freq = Integer.parseInt(line) / 1000000.0f;
			return Float.toString(freq);
		} catch (IOException | NumberFormatException ex) {
			return Integer.toString(0);
		}
	}

	/**
	 * Runs cat on /proc/cpuinfo and takes the first line containing "Processor", matched
	 * case-sensitively. The text after the first colon, trimmed, is the result; a line without a
	 * colon is returned whole, since indexOf gives -1 and +1 starts at 0. No matching line leaves
	 * null, so get caches nothing.
	 */
	public static String getCpuModel() {
		String str = null, returnValue = null;
		try {
			Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = null;
			try {
				input = new LineNumberReader(ir);
				while ((str = input.readLine()) != null) {
					if (str.indexOf("Processor") > -1) {
						returnValue = str.substring(str.indexOf(":") + 1,
								str.length());
						returnValue = returnValue.trim();
						break;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (input != null) {
						input.close();
					}
					if (ir != null) {
						ir.close();
					}
				} catch (Exception e) {
					System.out.println("java get cpu reader stream close exception!");
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * Same scan as getCpuModel, but for the first line containing "Serial"; null when no such line
	 * exists.
	 */
	public static String getCpuSerial() {
		String str = null, returnValue = null;
		try {
			Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = null;
			try {
				input = new LineNumberReader(ir);
				while ((str = input.readLine()) != null) {
					if (str.indexOf("Serial") > -1) {
						returnValue = str.substring(str.indexOf(":") + 1,
								str.length());
						returnValue = returnValue.trim();
						break;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (input != null) {
						input.close();
					}
					if (ir != null) {
						ir.close();
					}
				} catch (Exception e) {
					System.out.println("java get cpu reader stream close exception!");
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * Longitude and latitude each call getlocation separately, so the two values may come from
	 * different fixes; each is "0.0" when permission is refused or no fix is known.
	 */
	public static String getLongitude() {
		return Double.toString(getlocation().mLongitude);
	}

	public static String getLatitude() {
		return Double.toString(getlocation().mLatitude);
	}

	/**
	 * Holder for one latitude/longitude pair returned by getlocation.
	 */
	static class area {
		public area(double latitude, double longitude) {
			mLatitude = latitude;
			mLongitude = longitude;
		}

		public double mLatitude = 0.0;
		public double mLongitude = 0.0;
	};

	/**
	 * Every callback is empty; the listener only gives requestLocationUpdates a target, and fixes
	 * are read through getLastKnownLocation instead.
	 */
	private static final LocationListener networkListener = new LocationListener() {

		public void onProviderDisabled(String provider) {

		}

		public void onProviderEnabled(String provider) {

		}

		public void onStatusChanged(String provider,
				int status, Bundle extras) {

		}

		public void onLocationChanged(Location location) {

		}

	};

	/**
	 * Asks for coarse and fine location together, and a refusal yields (0.0, 0.0). When GPS is
	 * enabled only the last GPS fix is read, with no network fallback if it is null; otherwise the
	 * network branch below runs. Exceptions are logged and also give zeros.
	 */
	private static area getlocation() {
		String permission[] = {
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION };
		String type[] = { "permgrouplab_location" };
		String info = command.GetTipsInfo(type);
		if (!command.getcomInstance().getPermission(permission, info))
			return new area(0.0, 0.0);
		double latitude = 0.0, longitude = 0.0;
		try {
			LocationManager locationManager = (LocationManager) mActivity
					.getSystemService(Context.LOCATION_SERVICE);

			boolean gpsRespond = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);

			if (gpsRespond) {
				Location location = locationManager
						.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (location != null) {
					latitude = location.getLatitude();
					longitude = location.getLongitude();
				}
			} else {
				// Registers for network updates every 1000 ms with no minimum distance. The value
				// returned here is still the last-known network fix. The listener is the same on
				// every call, so a later call replaces the earlier request.
				locationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 1000, 0.0F,
						networkListener);
				Location location = locationManager
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (location != null) {
					latitude = location.getLatitude();
					longitude = location.getLongitude();
				}
			}
		} catch (Exception ex) {
			Log.d(TAG, "getlocation Exception");
		}
		return new area(latitude, longitude);
	}

	/**
	 * Package name of the stored Activity; it depends on init having run.
	 */
	public static String getAndroidPackageName() {
		return mActivity.getPackageName();
	}

	/**
	 * versionCode from the app's own PackageInfo; a NameNotFoundException gives null, which get
	 * does not cache.
	 */
	public static String getAppVersionCode() {
		try {
			return Integer.toString(mActivity.getPackageManager()
					.getPackageInfo(mActivity.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Both the app_version and app_version_name keys come here and are cached under separate keys
	 * with the same value.
	 */
	public static String getAppVersionName() {
		try {
			return mActivity.getPackageManager().getPackageInfo(
					mActivity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * device_name and model therefore hold the same string.
	 */
	public static String getDeviceName() {
		return getModel();
	}

	/**
	 * Needs READ_PHONE_STATE; the value is TelephonyManager's device id, or "" when the permission
	 * is refused.
	 */
	public static String getMachineCode() {
		String permission[] = { Manifest.permission.READ_PHONE_STATE };
		String type[] = { "permgrouplab_phone" };
		String info = command.GetTipsInfo(type);
		if (!command.getcomInstance().getPermission(permission, info))
			return "";
		TelephonyManager telephonyManager = getTelephonyManager();
		return telephonyManager.getDeviceId();
	}

	public static String getWifiBssid() {
		return getWifiMac();
	}
	
	/**
	 * Written by the thread from initAdid and read by get callers on other threads; volatile makes
	 * that write visible to them. It stays null until the thread finishes, and saveValue does not
	 * cache null, so get("adid") keeps calling getAdid until the id arrives.
	 */
	private static volatile String adid = null;
	/**
	 * Fetches the id on a new thread, since getAdvertisingIdInfo must not run on the main thread.
	 * Class.forName fails first when the Play services ads library is absent, and any exception
	 * leaves adid null.
	 */
	private static void initAdid() {
		Thread t = new Thread(new Runnable() {
			
			@Override
			public void run() {

				try {
					Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
					AdvertisingIdClient.Info mAdInfo = AdvertisingIdClient.getAdvertisingIdInfo(mActivity.getApplicationContext());
					adid = mAdInfo.getId();
					Log.d(TAG, "AdvertisingIdInfo " + mAdInfo.getId());
				} catch (Exception ex) {
					Log.d(TAG, "AdvertisingIdInfo Exception");
				}
			}
		});
		t.start();

	}

	public static String getAdid() {
		return adid;
	}

	/**
	 * Total PSS of this process in kB from Debug.MemoryInfo, read fresh on every call.
	 */
	public static String getRamAppUse() {
		try {
			Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
			Debug.getMemoryInfo(memInfo);
			return Integer.toString(memInfo.getTotalPss());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Both service helpers look services up through mActivity, so every caller needs init to have
	 * run first; inside get, a failure here is caught and becomes null.
	 */
	private static TelephonyManager getTelephonyManager() {
		return (TelephonyManager) mActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static WifiManager getWifiManager() {
		return (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
	}
}
