/*
 * Exposes a React Native method that either fetches a remote URL into a cache subdirectory or
 * takes a local file, and reports the result through a promise. Remote transfers are handed to a
 * Downloader with a completion callback, which resolves with the status, byte count and path. When
 * album saving is requested, the file is first registered with the media store and a media scan is
 * broadcast. Destination names are checked so the file cannot land outside the cache directory.
 */
package com.rn.download;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;

public class RNDownloadModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext reactContext;

  public RNDownloadModule(ReactApplicationContext reactContext) {
    super(reactContext);

    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "RNDownload";
  }

  @ReactMethod
  public void downloadFile(ReadableMap options, final Promise promise) {
    try {
      String url = options.getString("url");
      final String fileName = options.getString("fileName");
      boolean saveToAlbum = false;
      // Checking hasKey first keeps an absent option from reaching getBoolean, so a missing key
      // simply means false.
      if (options.hasKey("saveAlbum") && options.getBoolean("saveAlbum")){
        saveToAlbum = true;
      }
      // The anonymous callback below can only capture a final variable, hence this copy.
      final boolean finalSaveAlbum = saveToAlbum;
      // Local files are only accepted when they are to be saved to the album
      if (!url.startsWith("http")){
        File srcFile = new File(url.replace("file://", ""));
        WritableMap map = Arguments.createMap();
        map.putInt("statusCode", 200);
        map.putString("path", url);
        if (finalSaveAlbum){
          saveImageToAlbum(srcFile,fileName,map,promise);
        } else {
          promise.reject("-1","url is not supported");
        }
        return;
      }
      URL src = new URL(url);
      final String cacheDir = FileUtil.getCacheDirectory(getReactApplicationContext(),"chatsdk");
      final String destPath = cacheDir + fileName;
      final File dest = new File(destPath);
      // Canonical paths resolve "..", so a fileName like "../../x" that escapes the cache
      // directory is rejected here.
      if (!isInsideDirectory(new File(cacheDir), dest)) {
        promise.reject("-1","fileName is not supported");
        return;
      }
      final DownloadParams params = new DownloadParams();
      params.src = src;
      params.dest = dest;
      params.headers = Arguments.createMap();
      params.onTaskCompleted = new DownloadParams.OnTaskCompleted() {
        @Override
        public void onTaskCompleted(DownloadResult res) {
          if (res.exception == null) {
            WritableMap map = Arguments.createMap();
            map.putInt("statusCode", res.statusCode);
            map.putInt("bytesWritten", res.bytesWritten);
            map.putString("path",destPath);
            if (finalSaveAlbum){
              saveImageToAlbum(dest,fileName,map,promise);
            } else {
              promise.resolve(map);
            }
          } else {
            promise.reject("-1",res.exception.getMessage());
          }
        }
      };
      new Downloader().execute(params);
    } catch (Exception ex) {
      ex.printStackTrace();
      // Also reached by a malformed URL or a failing canonical-path lookup.
      promise.reject(ex);
    }
  }


  /**
   * The trailing separator stops sibling prefixes from matching: base "/c/chat" does not accept
   * "/c/chatx/f". The base directory itself also fails the check.
   */
  private static boolean isInsideDirectory(File baseDir, File file) throws java.io.IOException {
    String basePath = baseDir.getCanonicalPath();
    String filePath = file.getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return filePath.startsWith(prefix);
  }

  private void saveImageToAlbum(File file, String name, final WritableMap map, final Promise promise){
    try {
      MediaStore.Images.Media.insertImage(getReactApplicationContext().getContentResolver(), file.getAbsolutePath(),  name, null);
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      Uri uri = Uri.fromFile(file);
      intent.setData(uri);
      getReactApplicationContext().sendBroadcast(intent);
      // The promise resolves before the cached copy, looked up by name, is cleared.
      promise.resolve(map);
      FileUtil.clearCacheFile(getReactApplicationContext(), name, "chatsdk");

    } catch (FileNotFoundException e) {
      e.printStackTrace();
      promise.reject("-1",e.getMessage());
    }
  }



}
