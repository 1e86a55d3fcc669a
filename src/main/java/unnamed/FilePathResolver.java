/*
 * Turns a content or file Uri into a filesystem path string, returning null when it cannot.
 * Document Uris on API 19 and above are split by authority. One kind is joined to the external
 * storage directory. One becomes a content Uri with the numeric id appended. One is mapped by type
 * to the image, video or audio MediaStore table. Other Uris are dispatched by scheme. Database
 * lookups all go through queryColumnValue, which reads one column of the first matching row.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * URI 값을 기반으로 일반 파일 경로로 변환
 *
 */
public class FilePathResolver {
    public static String getPath(final Context context, final Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type part and a remainder. An id yielding a
                // single part makes split[1] throw ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(SecureString.decodeString(""));
                final String type = split[0];

                if (SessionTimer.xorDecode("").equalsIgnoreCase(type)) {
                    // Only a type matching this comparison produces a path; any other type falls
                    // through to the final null return.
                    return Environment.getExternalStorageDirectory() + SecureString.decodeString("") + split[1];
                }
            } else if (isContentIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must be numeric, since Long.valueOf throws NumberFormatException
                // otherwise.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(SessionTimer.xorDecode("")), Long.valueOf(id));
                return queryColumnValue(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(SecureString.decodeString(""));
                final String type = split[0];

                Uri contentUri = null;
                if (SessionTimer.xorDecode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (SecureString.decodeString("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (SessionTimer.xorDecode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = SecureString.decodeString("");
                // The part after the separator is bound as the single selection argument, so only
                // the row for that media id is read.
                final String[] selectionArgs = new String[]{split[1]};

                return queryColumnValue(context, contentUri, selection, selectionArgs);
            }
        } else if (SessionTimer.xorDecode("").equalsIgnoreCase(uri.getScheme())) {
            if (isLastSegmentUri(uri)) {
                return uri.getLastPathSegment();
            }
            return queryColumnValue(context, uri, null, null);
        } else if (SecureString.decodeString("").equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the Uri path is already the filesystem path.
            return uri.getPath();
        }

        return null;
    }


    /**
     * Queries a one-column projection and returns that column from the first row. It returns null
     * when the resolver gives no cursor or the cursor is empty. getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is absent. The finally block closes the cursor on
     * every exit, including exceptions.
     */
    public static String queryColumnValue(Context context, Uri uri, String selection,
                                          String[] selectionArgs) {
        Cursor cursor = null;
        final String column = SecureString.decodeString("");
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    /**
     * These four predicates compare the Uri authority exactly. A null authority gives false,
     * because equals(null) is false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return SessionTimer.xorDecode("").equals(uri.getAuthority());
    }

    public static boolean isContentIdDocument(Uri uri) {
        return SessionTimer.xorDecode("").equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return SecureString.decodeString("").equals(uri.getAuthority());
    }

    public static boolean isLastSegmentUri(Uri uri) {
        return SessionTimer.xorDecode("").equals(uri.getAuthority());
    }

    public static String decode(Object encoded) {
        return xorDecode(encoded);
    }

    public static String getPrefix(Object encoded) {
        return xorDecode(encoded);
    }

    /**
     * Same pairwise backward XOR walk as the other decoders in these files, with the last
     * character taking the first mask. Null or non-String input throws.
     */
    public static String xorDecode(Object obj) {
        String param = (String) obj;
        int len = param.length();
        char[] decodedText = new char[len];
        int index = len - 1;
        while (index >= 0) {
            char encodedChar = param.charAt(index);
            int prevIndex = index - 1;
            decodedText[index] = (char) (encodedChar ^ 0x58);
            if (prevIndex < 0) {
                break;
            }
            index = prevIndex - 1;
            decodedText[prevIndex] = (char) (param.charAt(prevIndex) ^ 0x66);
        }
        return new String(decodedText);
    }
}
