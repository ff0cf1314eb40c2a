/*
 * Builds paths in named folders under the app's cache directory: one method makes the folder and
 * returns its path ready for a file name, the other deletes one file from it.
 */
package com.rn.download;

import android.content.Context;

import java.io.File;

public class FileUtil {

  /**
   * The {@code name} folder under the app's cache directory, made if missing, as a path ending
   * with the separator.
   */
  public static String getCacheDirectory(Context context, String name) {
    File dir = new File(context.getCacheDir(), name);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    // The trailing separator lets callers append a name directly, as in ".../cache/chatsdk/" +
    // "a.png".
    return dir.getAbsolutePath() + File.separator;
  }

  /** Deletes {@code fileName} from the {@code name} folder under the app's cache directory. */
  public static void clearCacheFile(Context context, String fileName, String name) {
    // The result of delete is ignored, so a missing file or folder passes silently.
    new File(new File(context.getCacheDir(), name), fileName).delete();
  }
}
