package com.cytavia.larvaheroesrenew.zip;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipManager {

  private static String TAG = "ZipManagerTag";
  private static int BUFFER_SIZE = 6 * 1024;

  /**
   * Zip
   *
   * @param fnames  - filenames to zip
   * @param zname   - name of result zip file
   */
  public static void zip(Context context, String[] fnames, String zname) throws IOException {
		BufferedInputStream in = null;
		// Create a buffer for reading the files
		byte[] buf = new byte[BUFFER_SIZE];

    // The zip name is opened as given, while source names are resolved under the files directory.
    BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(zname));
    ZipOutputStream zos = new ZipOutputStream(fos);
    try {
      // Compress the files
      for (int i = 0; i < fnames.length; i++) {
        String filePath = context.getFilesDir().getAbsolutePath() + "/" + fnames[i];
        FileInputStream fs = new FileInputStream(filePath);
        in = new BufferedInputStream(fs, BUFFER_SIZE);
        try {
          // Add ZIP entry to output stream.
          String fileName = fnames[i];
          // Only the last path segment is kept, so two names with the same base name make
          // putNextEntry throw a duplicate-entry ZipException.
          zos.putNextEntry(new ZipEntry(fileName.substring(fileName.lastIndexOf("/") + 1)));
          // Transfer bytes from the file to the ZIP file
          int count;
          while ((count = in.read(buf, 0, BUFFER_SIZE)) != -1) {
            zos.write(buf, 0, count);
          }
        } finally {
          // Close the input file
          in.close();
        }
      }
    } finally {
      // Closing the zip stream writes the central directory; without it the archive is unreadable.
      zos.close();
      fos.close();
    }
	}

  /**
   * Unzip to '/data/data/Application/files/' directory
   */
  public static void unzip(Context context, String zname) throws Exception {
    // Every failure, including a rejected entry, is logged and then thrown, so callers can tell
    // success from a failed or partial extraction.
    try  {
      String extractPath = context.getFilesDir().getCanonicalPath();
      ZipInputStream zipIn = new ZipInputStream(new FileInputStream(extractPath +
              File.separator + zname));
      try {
        ZipEntry entry = zipIn.getNextEntry();
        // iterates over entries in the zip file
        while (entry != null) {
          String filePath = extractPath + File.separator + entry.getName();
          File destFile = new File(filePath);
          String destinationDirCanonicalPath = (new File(extractPath)).getCanonicalPath();
          String destinationFileCanonicalPath = destFile.getCanonicalPath();
          // The separator is appended so that a sibling directory sharing the prefix, such as
          // "files2", is also rejected.
          if(!destinationFileCanonicalPath.startsWith(destinationDirCanonicalPath + File.separator)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", destinationFileCanonicalPath));
          }
          if (entry.isDirectory()) {
            destFile.mkdirs();
            entry = zipIn.getNextEntry();
            continue;
          }
          destFile.getParentFile().mkdirs();
          FileOutputStream fos = new FileOutputStream(filePath, false);
          try {
            int oneByte;
            // read() returns -1 at the end of the current entry, not the whole archive.
            while ((oneByte = zipIn.read()) != -1) {
              fos.write(oneByte);
            }
            zipIn.closeEntry();
          } finally {
            fos.close();
          }
          entry = zipIn.getNextEntry();
        }
      } finally {
        zipIn.close();
      }
    } catch(Exception e) {
      e.printStackTrace();
      Log.e(TAG, "Unzip exception", e);
      throw e;
    }
  }
}
