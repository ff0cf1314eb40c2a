/*
 * Extracts a zip archive into a folder by streaming its entries one at a time. Folders are created
 * as they are met, and each file entry is written through one shared 8 KiB buffer.
 */
package com.rn.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * 解压 zipPath 到 destDir: 建立目录, 覆盖已有文件
     */
    public static void unzipFile(String zipPath, String destDir) throws IOException {
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath));
        try {
            byte[] buffer = new byte[8 * 1024];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                // Entry names resolve against destDir, so "js/a.bundle" lands in
                // destDir/js/a.bundle.
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An archive need not list a folder entry before its files, so the parent is made
                // for every file.
                out.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(out);
                try {
                    int len;
                    // read returns -1 at the end of the current entry, not of the archive, so each
                    // loop copies exactly one file.
                    while ((len = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } finally {
                    fos.close();
                }
            }
        } finally {
            // Closing the zip stream also closes the FileInputStream it wraps, including when an
            // entry fails halfway.
            zis.close();
        }
    }
}
