/*
 * Unpacks every entry of a zip file into the folder that holds the archive, keeping each entry's
 * relative path. Input that yields no entries is rejected with an IOException.
 */
package com.solrelia.smartmedic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 내려받은 zip 압축 파일을 같은 폴더에 푼다.
 */
public class CompressionUtil {

    public void decompress(File archive) throws IOException {
        // The path is made absolute first, so a bare name such as db.zip still has a parent
        // folder.
        File dir = archive.getAbsoluteFile().getParentFile();
        int count = 0;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(archive))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Parent folders are created because a file entry may come before its
                    // directory entry, or without one.
                    out.getParentFile().mkdirs();
                    // copy stops at the end of the current entry, because ZipInputStream returns
                    // -1 at each entry boundary.
                    copy(in, out);
                }
                count++;
            }
        }
        // A stream that is not a zip, or an empty archive, yields no entries. In that case count
        // stays 0 and an IOException is thrown after the stream has closed.
        if (count == 0) {
            throw new IOException("not a zip archive: " + archive);
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }
}
