/*
 * Plain holder handed to Downloader.execute: the worker thread reads src, dest and headers, and
 * onTaskCompleted is called afterwards on the main thread with the DownloadResult.
 */
package com.rn.download;

import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.net.URL;

/**
 * What a {@link Downloader} fetches, where it writes it, and whom it tells when done.
 */
public class DownloadParams {

  public interface OnTaskCompleted {
    void onTaskCompleted(DownloadResult res);
  }

  public URL src;
  public File dest;
  public ReadableMap headers;
  public OnTaskCompleted onTaskCompleted;
}
