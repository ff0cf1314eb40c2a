/*
 * Downloader fills these fields as the transfer goes, so a failed download still reports the
 * status and the byte count reached before the exception.
 */
package com.rn.download;

/**
 * Outcome of a download: the HTTP status, the bytes written to the destination, and the
 * exception that stopped the transfer (null when it completed, whatever the status).
 */
public class DownloadResult {
  public int statusCode;
  public int bytesWritten;
  public Exception exception;
}
