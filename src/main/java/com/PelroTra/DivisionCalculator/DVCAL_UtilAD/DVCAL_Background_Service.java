/*
 * Caches ad images on the device. When created, the service posts and then drops a notification,
 * passes briefly through the foreground state, and starts a worker thread. If a network is up and
 * AdManager's settings select one platform with its flag set to 1, the thread downloads the
 * native, interstitial and banner image URLs held in AdManager. Each image is decoded, written as
 * a PNG under a folder of the external cache directory, and handed to the media scanner. Each scan
 * callback adds the file path to a static list and stores that list as JSON in the default shared
 * preferences.
 */
package com.PelroTra.DivisionCalculator.DVCAL_UtilAD;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.PelroTra.DivisionCalculator.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import ads.AdManager;

public class DVCAL_Background_Service extends Service {

    /**
     * Assigned by savePathList on each save; holds the default shared preferences.
     */
    SharedPreferences prefs;
    /**
     * Id of the last notification posted by showNotification. The value 0 means none was posted,
     * and cancelNotification then does nothing.
     */
    int notificationId = 0;
    /**
     * Assigned in showNotification and reused by cancelNotification, so cancelNotification depends
     * on showNotification having run first.
     */
    NotificationManager notificationManager;

    /**
     * Builds a notification from dvcal_custom_notification_layout and posts it under an id taken
     * from the clock. It then calls cancelNotification, which removes it at once because that id
     * is now set. On API 26 and up, channel "10001" is created here; onCreate's foreground
     * notification uses the same channel id, so this call comes before it.
     */
    public void showNotification() {
        // Using RemoteViews to bind custom layouts into Notification
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.dvcal_custom_notification_layout);


        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "default");
        builder.setCustomContentView(remoteViews);
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setAutoCancel(true);
        //For API >= 26 For Oreo and later Versions:-
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "10001";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);

            builder.setChannelId(CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The cast keeps the low 32 bits of the millisecond clock, so the id can be negative. An
        // id of exactly 0 would make cancelNotification skip the cancel.
        notificationId = (int) System.currentTimeMillis();
        notificationManager.notify(notificationId, builder.build());
        cancelNotification();
    }

    /**
     * Returns true only when an active network exists and reports connected or connecting; a null
     * active network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void cancelNotification() {
        if (notificationId != 0) {
            notificationManager.cancel(notificationId);
        }
    }

    /* save the list of image paths into preferences as JSON under the given key */
    public void savePathList(ArrayList<String> pathList, String keyName, Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = prefs.edit();
        Gson gson = new Gson();
        // Gson turns the list into a JSON array of strings, such as ["/x/banner0.png"], replacing
        // any earlier value under keyName. apply then writes it asynchronously.
        e.putString(keyName, gson.toJson(pathList));
        e.apply();
        Log.e("#2preff", pathList + "=");
    }

    /**
     * Adds a scanned path unless the list holds it already, then stores the list. Scans complete
     * on binder threads, so the list is locked while it changes and is written out.
     */
    private void addPath(ArrayList<String> pathList, String path, String keyName, Context context) {
        synchronized (pathList) {
            if (!pathList.contains(path)) {
                pathList.add(path);
            }
            savePathList(pathList, keyName, context);
        }
    }

    /**
     * Writes the bitmap as a PNG into the Qbanners folder of the external cache directory and
     * queues it for a media scan. The path reaches bannerPaths and the banner preference key only
     * in the scan callback.
     */
    public void saveBannerImage(String fileName, Bitmap bitmap, final Context context) throws IOException {

        // Creates the app's external cache directory if needed, before the subfolder is made under
        // it.
        if (!context.getApplicationContext().getExternalCacheDir().exists()) {
            context.getApplicationContext().getExternalCacheDir().mkdir();
        }
        File file = new File(getExternalCacheDir(), "Qbanners");
        Log.e("#pathban", file + "");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the caller's name plus .png; for example, the third banner URL becomes
        // banner2.png. A later run with the same name overwrites the file, and the contains check
        // in addPath keeps the list from growing.
        final File bitmapFile = new File(file, fileName + ".png");
        // The stream is opened before the try, so a failure to open the file throws IOException to
        // the caller instead of reaching the catch below.
        FileOutputStream fos = new FileOutputStream(bitmapFile);
        try {
            // The quality argument of 100 is ignored for PNG, which is lossless. Compress, flush
            // and close finish before scanFile, so the scanner reads a complete file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // The path is recorded only once the scan completes, asynchronously. List order
            // follows scan completion, not download order, and a path already in the list is not
            // added again.
            MediaScannerConnection.scanFile(this, new String[]{bitmapFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            addPath(bannerPaths, path, "QurekaBanner", context);
                            Log.e("#Externalbann", path + ":" + bannerPaths.size());
                        }
                    });

        } catch (Exception e) {
            // Closes the stream on the failure path too, because the close in the try was skipped.
            // The exception is logged and not rethrown.
            fos.close();
            Log.e("#eexxxpe", e.getMessage());
        }
    }

    /**
     * Follows the same steps as saveBannerImage, but uses the Qinterstitial folder,
     * interstitialPaths and the interstitial preference key.
     */
    public void saveInterstitialImage(String fileName, Bitmap bitmap, final Context context) throws IOException {
        Log.e("#path1", context.getApplicationContext().getFilesDir() + "");

        if (!context.getApplicationContext().getExternalCacheDir().exists()) {
            context.getApplicationContext().getExternalCacheDir().mkdir();
        }
        File file = new File(getExternalCacheDir(), "Qinterstitial");
        Log.e("#path", file + "");

        if (!file.exists()) {
            file.mkdirs();
        }
        final File bitmapFile = new File(file, fileName + ".png");
        FileOutputStream fos = new FileOutputStream(bitmapFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            MediaScannerConnection.scanFile(this, new String[]{bitmapFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            addPath(interstitialPaths, path, "QurekaInterstitial", context);
                            Log.e("#ExternalStorage", "Scanned " + path + ":");
                            Log.e("#ExternalStorage", "-> uri=" + interstitialPaths.size());

                        }
                    });

        } catch (Exception e) {
            fos.close();
            Log.e("#eexxxpe", e.getMessage());
        }
    }

    /**
     * Follows the same steps as saveBannerImage, but uses the Qnatives folder, nativePaths and the
     * native preference key.
     */
    public void saveNativeImage(String fileName, Bitmap bitmap, final Context context) throws IOException {

        if (!context.getApplicationContext().getExternalCacheDir().exists()) {
            context.getApplicationContext().getExternalCacheDir().mkdir();
        }
        File file = new File(getExternalCacheDir(), "Qnatives");
        Log.e("#path_native", file + "");
        if (!file.exists()) {
            file.mkdirs();
        }
        final File bitmapFile = new File(file, fileName + ".png");
        FileOutputStream fos = new FileOutputStream(bitmapFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            MediaScannerConnection.scanFile(this, new String[]{bitmapFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            addPath(nativePaths, path, "QurekaNative", context);
                            Log.e("#External_native", path + ":");
                            Log.e("#External_native1", "-> uri=" + nativePaths.size());
                        }
                    });

        } catch (Exception e) {
            fos.close();
            Log.e("#2eexxxpe", e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Static lists live for the whole process, so they are shared across service instances.
     */
    public static ArrayList<String> interstitialPaths = new ArrayList<>();
    /**
     * Filled only from the scan callbacks through addPath, under that method's lock. After each
     * add, the preference holds the whole list as JSON.
     */
    public static ArrayList<String> bannerPaths = new ArrayList<>();
    public static ArrayList<String> nativePaths = new ArrayList<>();
    public static ArrayList<String> wallpaperPaths = new ArrayList<>();
    public static ArrayList<Integer> wallpaperPathCount = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("#2service create", "create");
        // From O on, posts the custom notification on its channel, and briefly runs in the
        // foreground on that channel, as a start through startForegroundService requires. Below O
        // startForeground takes an empty Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotification();
            // startForeground and stopForeground run back to back, so the service leaves the
            // foreground state right away, and STOP_FOREGROUND_REMOVE takes that notification
            // down.
            startForeground(1, new NotificationCompat.Builder(this, "10001").setSmallIcon(R.drawable.ic_launcher_foreground).build());
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            startForeground(1, new Notification());
        }

        // Network reads run off the main thread, where Android throws NetworkOnMainThreadException
        // for them by default.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("#2isthred11", "");
                try {
                    if (isNetworkAvailable()) {
                        // interstitialImageUrls[0] is read here, before any platform check. A null
                        // or empty interstitial array therefore throws, and the outer catch skips
                        // every download.
                        Log.e("#2isemplty", "" + AdManager.interstitialImageUrls[0].isEmpty());

                        if (AdManager.adPlatform != null) {
                            Log.e("#awAppManage_plafformm", AdManager.adPlatform);

                            // Downloads happen only when adPlatform equals the platform constant
                            // checked here and the enabled flag is exactly 1. Any other value
                            // skips all three lists.
                            if (AdManager.adPlatform.equals(AdManager.qurekaPlatform) && AdManager.qurekaEnabled == 1) {

                                // Only the native list is checked for null. An empty first URL
                                // skips the whole list, even if later entries are set.
                                if (AdManager.nativeImageUrls != null && !AdManager.nativeImageUrls[0].isEmpty()) {
                                    try {
                                        // Each URL is fetched, decoded and saved in order; for
                                        // example, the entry at index 1 becomes native1.png. An
                                        // IOException ends this loop and leaves later native URLs
                                        // unfetched, but the interstitial and banner lists are
                                        // still tried.
                                        for (int i = 0; i < AdManager.nativeImageUrls.length; i++) {
                                            URL url = new URL(AdManager.nativeImageUrls[i]);
                                            InputStream inputStream;
                                            inputStream = (InputStream) url.openConnection().getInputStream();
                                            // decodeStream returns null for data it cannot decode.
                                            // The save method then fails inside its own try and
                                            // only logs.
                                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                            inputStream.close();
                                            Log.e("#2image_QUREKA_N", "" + bitmap);
                                            saveNativeImage("native" + i, bitmap, getApplicationContext());
                                        }

                                    } catch (IOException e) {
                                        System.out.println(e);
                                        Log.e("#2ieepppnate", "" + e.getMessage());
                                    }
                                }

                                // Uses the same pattern for interstitial URLs, saved as
                                // intstitial0.png, intstitial1.png and so on.
                                if (!AdManager.interstitialImageUrls[0].isEmpty()) {
                                    try {
                                        for (int i = 0; i < AdManager.interstitialImageUrls.length; i++) {
                                            URL url = new URL(AdManager.interstitialImageUrls[i]);
                                            InputStream inputStream;
                                            inputStream = (InputStream) url.openConnection().getInputStream();
                                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                            inputStream.close();
                                            Log.e("#2image", "" + bitmap);
                                            saveInterstitialImage("intstitial" + i, bitmap, getApplicationContext());
                                        }

                                    } catch (IOException e) {
                                        System.out.println(e);
                                        Log.e("#2ieeppp", "" + e.getMessage());
                                    }
                                }

                                // Uses the same pattern for banner URLs, saved as banner0.png,
                                // banner1.png and so on.
                                if (!AdManager.bannerImageUrls[0].isEmpty()) {
                                    try {
                                        for (int i = 0; i < AdManager.bannerImageUrls.length; i++) {
                                            URL url = new URL(AdManager.bannerImageUrls[i]);
                                            InputStream inputStream;
                                            inputStream = (InputStream) url.openConnection().getInputStream();
                                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                            inputStream.close();
                                            Log.e("#2image", "" + bitmap);
                                            saveBannerImage("banner" + i, bitmap, getApplicationContext());
                                        }

                                    } catch (IOException e) {
                                        System.out.println(e);
                                        Log.e("#2ieeppp", "" + e.getMessage());
                                    }
                                }
                            }

                        }
                    }

                } catch (Exception e) {
                    // Catches any other exception from the checks or loops, such as one from a
                    // null AdManager array, and prints and logs it.
                    e.printStackTrace();
                    Log.e("#2catchhh_service", e.getMessage());
                }
            }
        });
        thread.start();
    }

    @Override
    public void onDestroy() {
        Log.e("#2service destroy", "destroy");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        try {
            Intent intent = new Intent(getApplicationContext(), this.getClass());
            intent.setPackage(getPackageName());

            PendingIntent checkIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_NO_CREATE);
            if (checkIntent != null) {
                return;
            }

            PendingIntent recreateServiceIntent = PendingIntent.getService(getApplicationContext(), 1, intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, recreateServiceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("#2service start", "start");
        // START_STICKY asks the system to recreate the service after it is killed and to call this
        // method again, possibly with a null intent; the intent is not read here.
        return START_STICKY;
    }

}
