// Stand-in for the Android support library's FileProvider: a ContentProvider that serves the
// files under the roots named in the provider's android.support.FILE_PROVIDER_PATHS paths file,
// as content://authority/root-name/relative-path.
package android.support.v4.content;

public class FileProvider extends android.content.ContentProvider {
    private static final java.lang.String[] COLUMNS = {
            android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE };

    public static android.net.Uri getUriForFile(android.content.Context context, java.lang.String authority, java.io.File file) {
        java.util.Map<java.lang.String, java.io.File> roots = roots(context, authority);
        java.lang.String path = canonical(file).getPath();
        java.util.Map.Entry<java.lang.String, java.io.File> best = null;
        for (java.util.Map.Entry<java.lang.String, java.io.File> root : roots.entrySet()) {
            java.lang.String rootPath = root.getValue().getPath();
            if (under(path, rootPath) && (best == null || rootPath.length() > best.getValue().getPath().length())) {
                best = root;
            }
        }
        if (best == null) {
            throw new java.lang.IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        java.lang.String rootPath = best.getValue().getPath();
        java.lang.String relative = path.substring(Math.min(path.length(), rootPath.endsWith("/") ? rootPath.length() : rootPath.length() + 1));
        return new android.net.Uri.Builder().scheme("content").authority(authority)
                .encodedPath(android.net.Uri.encode(best.getKey()) + '/' + android.net.Uri.encode(relative, "/")).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public android.database.Cursor query(android.net.Uri uri, java.lang.String[] projection, java.lang.String selection,
                                         java.lang.String[] selectionArgs, java.lang.String sortOrder) {
        java.io.File file = fileFor(uri);
        android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection != null ? projection : COLUMNS, 1);
        java.lang.Object[] row = new java.lang.Object[cursor.getColumnCount()];
        for (int i = 0; i < row.length; i++) {
            java.lang.String column = cursor.getColumnName(i);
            if (android.provider.OpenableColumns.DISPLAY_NAME.equals(column)) {
                row[i] = file.getName();
            } else if (android.provider.OpenableColumns.SIZE.equals(column)) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public java.lang.String getType(android.net.Uri uri) {
        java.lang.String name = fileFor(uri).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            java.lang.String mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
        throw new java.lang.UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(android.net.Uri uri, android.content.ContentValues values, java.lang.String selection, java.lang.String[] selectionArgs) {
        throw new java.lang.UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(android.net.Uri uri, java.lang.String selection, java.lang.String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }

    @Override
    public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, java.lang.String mode) throws java.io.FileNotFoundException {
        return android.os.ParcelFileDescriptor.open(fileFor(uri), android.os.ParcelFileDescriptor.parseMode(mode));
    }

    private java.io.File fileFor(android.net.Uri uri) {
        java.lang.String path = uri.getEncodedPath();
        int slash = path.indexOf('/', 1);
        java.io.File root = roots(getContext(), uri.getAuthority()).get(android.net.Uri.decode(path.substring(1, slash)));
        if (root == null) {
            throw new java.lang.IllegalArgumentException("Unable to find configured root for " + uri);
        }
        java.io.File file = canonical(new java.io.File(root, android.net.Uri.decode(path.substring(slash + 1))));
        if (!under(file.getPath(), root.getPath())) {
            throw new java.lang.SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }

    private static boolean under(java.lang.String path, java.lang.String rootPath) {
        return path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
    }

    private static java.io.File canonical(java.io.File file) {
        try {
            return file.getCanonicalFile();
        } catch (java.io.IOException e) {
            throw new java.lang.IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }

    // The roots named in the paths file of the provider with this authority.
    private static java.util.Map<java.lang.String, java.io.File> roots(android.content.Context context, java.lang.String authority) {
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        android.content.pm.ProviderInfo info = packageManager.resolveContentProvider(authority, android.content.pm.PackageManager.GET_META_DATA);
        if (info == null) {
            throw new java.lang.IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        android.content.res.XmlResourceParser in = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
        if (in == null) {
            throw new java.lang.IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        java.util.Map<java.lang.String, java.io.File> roots = new java.util.HashMap<>();
        try {
            int type;
            while ((type = in.next()) != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (type != org.xmlpull.v1.XmlPullParser.START_TAG) continue;
                java.io.File base;
                switch (in.getName()) {
                    case "root-path": base = new java.io.File("/"); break;
                    case "files-path": base = context.getFilesDir(); break;
                    case "cache-path": base = context.getCacheDir(); break;
                    case "external-path": base = android.os.Environment.getExternalStorageDirectory(); break;
                    case "external-files-path": base = context.getExternalFilesDir(null); break;
                    case "external-cache-path": base = context.getExternalCacheDir(); break;
                    default: base = null; break;
                }
                if (base != null) {
                    java.lang.String path = in.getAttributeValue(null, "path");
                    roots.put(in.getAttributeValue(null, "name"), canonical(path != null ? new java.io.File(base, path) : base));
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
            throw new java.lang.IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            in.close();
        }
        return roots;
    }
}
