/*
 * Rebuilds a file from an old version and a bsdiff patch. Both inputs are read fully into memory,
 * and jbsdiff's Patch.patch writes the result into a stream on the new file. Every failure becomes
 * a printed stack trace and a return of -1.
 */
package com.rn.update.patch;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.sigpipe.jbsdiff.Patch;

/**
 * 用 bsdiff 补丁合成新文件 (io.sigpipe.jbsdiff)
 */
public class PatchUtils {

    /**
     * Holds no state; the single eager instance is only what getInstance hands out.
     */
    private static final PatchUtils INSTANCE = new PatchUtils();

    private PatchUtils() {
    }

    public static PatchUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 将补丁 patchFile 应用到 oldFile, 结果写入 newFile
     *
     * @return 0 成功, -1 失败
     */
    public int patch(String oldFile, String patchFile, String newFile) {
        try {
            // Both files are held whole in memory along with the output being written.
            byte[] oldBytes = readFile(oldFile);
            byte[] patchBytes = readFile(patchFile);
            // The new file is created or truncated before patching, so a failed patch can leave it
            // partly written while -1 is returned.
            OutputStream out = new FileOutputStream(newFile);
            try {
                Patch.patch(oldBytes, patchBytes, out);
            } finally {
                out.close();
            }
            return 0;
        } catch (Exception e) {
            // Printed, not rethrown; callers see only -1 and no cause.
            e.printStackTrace();
            return -1;
        }
    }

    private static byte[] readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            // Grows as needed, so the file length need not be known first.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
