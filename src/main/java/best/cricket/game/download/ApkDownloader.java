package best.cricket.game.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import best.cricket.game.data.GameState;
import best.cricket.game.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader extends AsyncTask<String,Void,Void> {

    private Context context;

    public ApkDownloader(Context context) {
        this.context = context;
    }


    protected Void downloadAndInstall(String... arg0) {

        try {
            ApkDownloader.downloadFile(arg0[0], "", context);
            if(arg0[1].matches("true")) {

                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "BulbSmashCash.apk");
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri apkUri = FileProvider.getUriForFile(context, context
                            .getApplicationContext()
                            .getPackageName() + ".provider", file);
                    Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                    install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        } catch(Exception eee){
            GameState.downloadProgress =100;
        }
        return null;
    }

    /**
     * Downloads a file from a URL into the download directory of the app's own files folder
     * @param fileURL HTTP URL of the file to be downloaded
     */
    public static void downloadFile(String fileURL, String saveDir,Context context)  throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, "BulbSmashCash.apk");
        if(file.exists()){
            if(GameState.cashApkVersionCode==AppPreferences.getInstance(context).getCashApkVersionCode()) {
                GameState.downloadProgress =100;
                return;
            }else{
                GameState.downloadProgress =0;
                file.delete();
            }
        }

        URL url = new URL(fileURL);
        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
        int responseCode = httpConn.getResponseCode();

        // always check HTTP response code first
        if (responseCode == HttpURLConnection.HTTP_OK) {
            AppPreferences.getInstance(context).setCashApkVersionCode(0);

            String fileName = "";
            String disposition = httpConn.getHeaderField("Content-Disposition");
            String contentType = httpConn.getContentType();
            int contentLength = httpConn.getContentLength();
            if (disposition != null) {
                // extracts file name from header field
                int index = disposition.indexOf("filename=");
                if (index > 0) {
                    fileName = disposition.substring(index + 10,
                            disposition.length() - 1);
                }
            } else {
                // extracts file name from URL
                fileName = fileURL.substring(fileURL.lastIndexOf("/") + 1,
                        fileURL.length());
            }
            System.out.println("Content-Type = " + contentType);
            System.out.println("Content-Disposition = " + disposition);
            System.out.println("Content-Length = " + contentLength);
            System.out.println("fileName = " + fileName);

            // opens input stream from the HTTP connection
            InputStream inputStream = httpConn.getInputStream();
            String saveFilePath = saveDir + File.separator + fileName;
            // opens an output stream to save into file
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                int bytesRead = -1;
                byte[] buffer = new byte[4096];

                long ix = 0l;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    ix = ix + bytesRead;
                    outputStream.write(buffer, 0, bytesRead);
                    if (contentLength > 0) GameState.downloadProgress =(int)(100*ix/contentLength);
                }
                // Without a length (a chunked reply) the end of the stream is the end of the file.
                if (contentLength <= 0) GameState.downloadProgress = 100;
                if(GameState.downloadProgress==100) {
                    int lastId=GameState.cashApkVersionCode;
                    AppPreferences.getInstance(context).setCashApkVersionCode(lastId);
                }
            } finally {
                outputStream.close();
                inputStream.close();
            }

            Log.e("File downloaded", "Success");
        } else {
            System.out.println("No file to download. Server replied HTTP code: " + responseCode);
        }
        httpConn.disconnect();
    }

    @Override
    protected Void doInBackground(String... params) {

        return downloadAndInstall(params);
    }
}
