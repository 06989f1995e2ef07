// Stand-in for the permissions-manager library (net.ralphpina.permissionsmanager.PermissionsManager),
// which asks for Android runtime permissions and reports them through RxJava 1. This one reads the
// Android permission state: storage is WRITE_EXTERNAL_STORAGE. A request emits the state as it
// stands when it is subscribed to; after one request, a storage permission still not granted
// counts as "never ask again".
package net.ralphpina.permissionsmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Callable;

import rx.Observable;

public class PermissionsManager {

    private static PermissionsManager instance;

    private final Context context;
    private boolean askedForStorage;

    private PermissionsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new PermissionsManager(context);
    }

    public static PermissionsManager get() {
        return instance;
    }

    public boolean isStorageGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** true when storage is not granted although it was asked for once already. */
    public boolean neverAskForStorage(Activity activity) {
        return askedForStorage && !isStorageGranted();
    }

    /** Emits, on subscription, whether storage is granted then. */
    public Observable<PermissionsResult> requestStoragePermission() {
        return Observable.fromCallable(new Callable<PermissionsResult>() {
            @Override
            public PermissionsResult call() {
                askedForStorage = true;
                return new PermissionsResult(isStorageGranted());
            }
        });
    }
}
