/*
 * Lays out and manages per-flag storage for downloaded JS bundles under the app's files directory:
 * rn_update/<flag>/ holds base_bundle (the installed bundle), download (the zips) and new_bundle
 * (patch work files). The constructor creates these directories, and the instance getters derive
 * every file path from rootDir and mFlag. The static variants rebuild the same root from a Context
 * and flag for callers that have no instance. The class also keeps the installed version in
 * SharedPreferences named after the flag, plus a process-wide in-memory list of filtered
 * "flag_version" keys. It adds helpers for reading app.json, comparing dotted versions, MD5
 * hashing, and copying or deleting files.
 */
package com.rn.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUtils {
    /**
     * Static, so it is shared by all instances and flags. Entries look like "flag_version", are
     * never removed and are not persisted.
     */
    private static final ArrayList<String> filterVersions = new ArrayList<String>();
    private static final String bundleFileRootPath = "rn_update";
    private static final String baseBundFileDir = "base_bundle";
    private static final String downloadFileDir = "download";//下载
    private static final String newBundleFileDir = "new_bundle";

    private final File rootDir;
    private final Context context;
    private final SharedPreferences sp;
    private String mFlag;

    /**
     * mkdir creates a single level, so parents are made first: rn_update, then rn_update/<flag>,
     * then its three subdirectories.
     */
    public UpdateUtils(Context context, String flag) {
        this.mFlag = flag;
        this.context = context;
        File rn_patches = new File(context.getFilesDir(), bundleFileRootPath);
        if (!rn_patches.exists()) {
            rn_patches.mkdir();
        }

        rootDir = new File(context.getFilesDir(), bundleFileRootPath + File.separator + flag);
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }

        File base_bundle = new File(context.getFilesDir(), bundleFileRootPath + File.separator + flag + File.separator + baseBundFileDir);
        if (!base_bundle.exists()) {
            base_bundle.mkdir();
        }

        File download_bundle = new File(context.getFilesDir(), bundleFileRootPath + File.separator + flag + File.separator + downloadFileDir);
        if (!download_bundle.exists()) {
            download_bundle.mkdir();
        }

        File new_bundle = new File(context.getFilesDir(), bundleFileRootPath + File.separator + flag + File.separator + newBundleFileDir);
        if (!new_bundle.exists()) {
            new_bundle.mkdir();
        }
        // Each flag gets its own preferences file, so the stored rnVersion is kept apart per flag.
        this.sp = context.getSharedPreferences(flag, Context.MODE_PRIVATE);
    }

    /**
     * Copies an asset to path/distonName only when the target doesn't exist yet, so an existing
     * file is never refreshed. Only the last level of path is created, and errors are printed and
     * dropped.
     */
    private void copyAssetsFile(Context c, String fileName, String path, String distonName) {
        byte[] buffer = new byte[7 * 1024];
        String outFileName = path + "/" + distonName;
        int len = 0;
        try {
            File f = new File(path);
            if (!f.exists()) {
                f.mkdir();
            }
            if (new File(outFileName).exists()) {
                return;
            }
            InputStream is = c.getResources().getAssets().open(fileName);
            FileOutputStream fos = new FileOutputStream(outFileName);
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path as getBaseBundleFilePath, built without an instance.
     */
    public static String getBundleFilePath(Context context, String flag) {
        return getRootDir(context, flag)
                + File.separator + baseBundFileDir
                + "/assets/" + flag + ".android.bundle";
    }

    /**
     * 删除基础包的assets目录, 并将该版本加入过滤列表
     */
    public static void deleteBaseBundleAssetsDir(Context context, String version, String flag) {
        // Removes the whole unpacked assets tree, so afterwards existsBundleFile is false and
        // getBundleVersion returns "". The version's key is then added once, so both update
        // methods reject it for the rest of the process.
        String full = getRootDir(context, flag)
                + File.separator + baseBundFileDir + "/assets";

        UpdateUtils.deleteDirWithFile(new File(full));
        String key = flag + "_" + version;
        if (!filterVersions.contains(key)) {
            filterVersions.add(key);
        }
    }

    public static Boolean filterVersion(String version, String flag) {
        String key = flag + "_" + version;
        return filterVersions.contains(key);
    }

    /**
     * 获取Bundle文件版本号
     *
     * @return
     */
    public static String getBundleVersion(Context context, String flag) {
        // Lines are joined without separators, which JSON parsing tolerates. A missing file leaves
        // the text empty and JSONObject then throws, so the method returns "". A missing "version"
        // key gives "" the same way.
        String path = getRootDir(context, flag)
                + File.separator + baseBundFileDir + "/assets/" + "raw/app.json";
        Log.i("UpdateUtils","appJsonPath:"+path);
        File jsonFile = new File(path);
        StringBuilder stringBuilder = new StringBuilder();
        //读取文件内容
        if (jsonFile.exists()) {
            try {
                BufferedReader bf = new BufferedReader(new FileReader(jsonFile));
                String content = "";
                while ((content = bf.readLine()) != null) {
                    stringBuilder.append(content);
                }
                bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.i("UpdateUtils","stringBuilder:"+stringBuilder.toString());
        try {
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            return jsonObject.getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取Assets 静态bundle文件版本号
     *
     * @return
     */
    public static String getAssetsBundleVersion(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The raw resource named "app" is found by name at runtime, so it needs no generated R
            // reference.
            int resId = context.getResources().getIdentifier("app", "raw", context.getPackageName());
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(resId)));
            String content = "";
            while ((content = bf.readLine()) != null) {
                stringBuilder.append(content);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("UpdateUtils","stringBuilder Assets:"+stringBuilder.toString());
        try {
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            return jsonObject.getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取json文件中对应key的value值
     *
     * @param filePath
     * @param key
     * @return
     */
    public static String getJsonFileValueForKey(String filePath, String key) {
        // General form of getBundleVersion for any file and key. It returns "" when the file is
        // missing, isn't JSON or lacks the key.
        Log.i("UpdateUtils","filePath:"+filePath);
        File jsonFile = new File(filePath);
        StringBuilder stringBuilder = new StringBuilder();
        //读取文件内容
        if (jsonFile.exists()) {
            try {
                BufferedReader bf = new BufferedReader(new FileReader(jsonFile));
                String content = "";
                while ((content = bf.readLine()) != null) {
                    stringBuilder.append(content);
                }
                bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.i("UpdateUtils","stringBuilder:"+stringBuilder.toString());
        try {
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 版本号比较
     * @param v1
     * @param v2
     * @return version1 < version2 return -1
     * version1 = version2 return = 0
     * version1 > version2 return 1
     */
    public static int compareVersion(String v1, String v2) {
        //version1 < version2 return -1
        //version1 = version2 return = 0
        //version1 > version2 return 1
        if (v1.equals(v2)) return 0;
        // The empty checks run after the equality check, so two empty strings compare as 0 and an
        // empty string sorts before any other version.
        if (v1.equals("")) return -1;
        if (v2.equals("")) return 1;

        // The dot is escaped because split takes a regex. Every segment must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        String[] version1Array = v1.split("\\.");
        String[] version2Array = v2.split("\\.");
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        // Stops at the first differing segment, numerically. Example: "1.2.10" vs "1.2.9" gives
        // diffs 0, 0, then 10-9=1, so the result is 1. Plain string comparison would order these
        // the other way.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // Equal common prefix: extra segments count only if non-zero. For example "1.2" vs "1.2.0"
        // returns 0, while "1.2" vs "1.2.1" returns -1.
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) return 1;
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) return -1;
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }
    /**
     * The bundle that a full update unpacks, that a patch is applied against, and that a
     * successful patch replaces.
     */
    public String getBaseBundleFilePath() {
        return rootDir.toString()
                + File.separator + baseBundFileDir
                + "/assets/" + mFlag + ".android.bundle";
    }

    public String getBaseBundFileDir() {
        return rootDir.toString()
                + File.separator + baseBundFileDir;
    }

    public static String getRootDir(Context context, String flag) {
        return new File(context.getFilesDir(), bundleFileRootPath + File.separator + flag).toString();
    }

    public String getRootDir(){
        return rootDir.toString();
    }

    /**
     * 获取下载目录
     *
     * @return
     */
    public String getDownloadFileDir() {
        return rootDir.toString()
                + File.separator + downloadFileDir;
    }

    /**
     * 获取全量下载路径
     *
     * @return
     */
    public String getDownloadFilePath_full() {
        return getDownloadFileDir()
                + File.separator + "bundle.zip";
    }

    /**
     * 获取补包下载路径
     *
     * @return
     */
    public String getDownloadFilePath_patch() {
        return getDownloadFileDir()
                + File.separator + "patch.zip";
    }

    public String getPatchFilePath() {
        return getNewBundleFileDir() + File.separator + "bundlePatch.patch";
    }

    public String getNewBundleAppJsonFilePath() {
        return getNewBundleFileDir() + File.separator + "app.json";
    }

    public String getBaseBundleAppJsonFilePath() {
        return getBaseBundFileDir() + "/assets/raw/app.json";
    }

    public String getNewBundleFileDir() {
        return rootDir.toString()
                + File.separator + newBundleFileDir;
    }

    /**
     * Creates an empty file as a side effect when none exists. A failure to create it is ignored
     * and the path is still returned.
     */
    public String getNewBundleFilePath() {
        File file = new File(getNewBundleFileDir() + File.separator + mFlag + ".android.bundle");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {

            }
        }
        return file.toString();
    }

    /**
     * versionName from the manifest, or null if the package lookup fails.
     */
    public String getPackageVersion() {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getRnCurrentVersion(){
        // "" until the first successful update calls updateRnVersion.
        return sp.getString("rnVersion", "");
    }

    public void updateRnVersion(String version){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("rnVersion", version);
        // apply writes asynchronously, but later reads through this same SharedPreferences object
        // already see the new value.
        editor.apply();
    }

    public Boolean existsBundleFile(){
        String bundleFilePath = getRootDir()
                + File.separator + baseBundFileDir
                + "/assets/" + mFlag + ".android.bundle";
        return  new File(bundleFilePath).exists();
    }

    //md5
    public static String getFileMD5(File file) {
        // Returns null for a non-file or a read error; otherwise it returns a 32-character
        // lowercase hex digest read in 1 KB chunks.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }


    /**
     * 将数组转换为16进制的字符串
     *
     * @param bytes
     * @return
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0..255. For example, byte -1 becomes 255, giving
            // "ff", and byte 10 gives "a", which is padded to "0a".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    //替换
    public static Boolean replaceFile(String fromFilePath, String toFilenotePath) {
        // Returns false for an empty or missing source or for any IO error, and true once every
        // byte is copied. The destination is truncated and overwritten, and the source is left in
        // place.
        if (fromFilePath == null || fromFilePath.length() == 0) {
            return false;
        }
        Boolean succ = false;
        try {
            File oldFile = new File(fromFilePath);
            if (!oldFile.exists()) {
                return false;
            }
            File newFile = new File(toFilenotePath);
            try (InputStream is = new FileInputStream(oldFile);
                 FileOutputStream os = new FileOutputStream(newFile)) {
                byte[] buffer = new byte[1024 * 4];
                int readCount = -1;
                while ((readCount = is.read(buffer)) != -1) {
                    os.write(buffer, 0, readCount);
                }
                os.flush();
            }
            succ = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return succ;
    }

    /**
     * Depth-first, because File.delete fails on a non-empty directory: children go first, then the
     * directory itself.
     */
    public static void deleteDirWithFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWithFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }
}
