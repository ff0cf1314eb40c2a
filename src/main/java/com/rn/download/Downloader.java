/*
 * Opens a GET on the URL with the given headers and copies the response body into the destination
 * file in 8 KiB chunks, using the error body when the status is 400 or more. It records the
 * status, the byte count and any exception in one DownloadResult. doInBackground runs on
 * AsyncTask's worker thread and stores the params. onPostExecute reads those params and hands the
 * result to the callback on the main thread.
 */
package com.rn.download;

import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Fetches {@code params.src} with an HTTP GET into {@code params.dest} off the main thread and
 * hands the result to {@code params.onTaskCompleted} on the main thread.
 */
public class Downloader extends AsyncTask<DownloadParams, Void, DownloadResult> {

  /**
   * Set in doInBackground and read in onPostExecute; AsyncTask runs the two in that order, so the
   * callback always comes from this run's params.
   */
  private DownloadParams mParams;

  @Override
  protected DownloadResult doInBackground(DownloadParams... params) {
    mParams = params[0];
    DownloadResult res = new DownloadResult();
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) mParams.src.openConnection();
      connection.setRequestMethod("GET");
      // Values are turned into strings; a number in a React Native map comes out of toHashMap as a
      // Double, so 5 is sent as "5.0".
      for (Map.Entry<String, Object> header : mParams.headers.toHashMap().entrySet()) {
        connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
      }
      connection.connect();
      // A network failure throws at connect or here, leaving statusCode at 0 in the result.
      res.statusCode = connection.getResponseCode();

      // An error status still has its body written; there may be none.
      InputStream input = res.statusCode >= 400
          ? connection.getErrorStream() : connection.getInputStream();
      mParams.dest.getParentFile().mkdirs();
      // The file is created or truncated before any byte is read, so an error status or a missing
      // body still leaves a file at dest, empty or holding the error body.
      OutputStream output = new FileOutputStream(mParams.dest);
      try {
        if (input != null) {
          byte[] buffer = new byte[8 * 1024];
          int count;
          while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
            // Counted only after the write returns, so bytesWritten matches what reached the
            // stream when a later read or write throws.
            res.bytesWritten += count;
          }
        }
      } finally {
        output.close();
        if (input != null) {
          input.close();
        }
      }
    } catch (Exception ex) {
      // Every failure, including a non-HTTP URL failing the cast, is kept in the result rather
      // than thrown, so onPostExecute always gets a result to pass on.
      res.exception = ex;
    } finally {
      if (connection != null) {
        // Runs after success or failure; connection is still null only when openConnection or the
        // cast failed.
        connection.disconnect();
      }
    }
    return res;
  }

  @Override
  protected void onPostExecute(DownloadResult res) {
    // Runs on the main thread; onTaskCompleted is called without a null check, so it must be set
    // before execute.
    mParams.onTaskCompleted.onTaskCompleted(res);
  }
}
