/*
 * Static helpers for permission requests and ads. Each call fetches the shared instance from
 * PremiumHelper.getInstance(), so the methods share no other state. requestPermissions puts four
 * callbacks on a MultiplePermissionsRequester and then starts the request. A grant or a plain
 * denial is passed on to the caller's onResult as true or false. Rationale and permanent-denial
 * cases show their own dialogs instead. The other methods start an ad flow right away, after a
 * delay through a coroutine, or once the next activity resumes, and hasDeniedPermissions checks a
 * set of permissions.
 */
package app.common;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.HappyMomentCoroutine;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ShowInterstitialAction;
import com.zipoapps.premiumhelper.util.OnNextActivityResumed;

import com.zipoapps.permissions.DismissClickListener;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.permissions.OpenSettingsClickListener;
import com.zipoapps.permissions.PermissionUtils;
import com.zipoapps.permissions.RequestAgainClickListener;

import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Static helpers that wire permission callbacks and pass an activity to the shared instance from
 * PremiumHelper.getInstance().
 */
public final class PermissionAdHelper {
    /**
     * Launches the coroutine in the activity's lifecycle scope and returns at once without waiting
     * for it. The returned Job is not kept, so only the end of that scope can stop the work.
     */
    public static final void showDelayedAd(AppCompatActivity activity) {
        // A null activity fails here, before the instance is fetched or anything is launched.
        Intrinsics.checkNotNullParameter(activity, "activity");
        PremiumHelper instance = PremiumHelper.Companion.getInstance();
        // The 1500 and -1 are passed to the coroutine unchanged; the work is tied to the activity's
        // lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HappyMomentCoroutine(1500, instance, activity, -1, null, null));
    }

    /**
     * Each handler below captures context and onResult. context must be able to show an
     * AlertDialog, because both dialog handlers build and show dialogs with it. onResult may be
     * null, and then grants and denials go unreported. Each call overwrites the four handler
     * fields, so reusing one requester keeps only the latest call's handlers.
     */
    public static final void requestPermissions(Context context, MultiplePermissionsRequester permissionRequester, Function1<? super Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissionRequester, "permissionRequester");
        // Handler for a full grant. It checks the requester only for null and reports true.
        final class PermissionGrantedAction extends Lambda implements Function1 {
            PermissionGrantedAction() {
                super(1);
            }

            @Override
            public Object invoke(Object requesterObject) {
                Intrinsics.checkNotNullParameter((MultiplePermissionsRequester) requesterObject, "it");
                Function1<? super Boolean, Unit> callback = onResult;
                // A null callback means the outcome is dropped without error.
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
        Function1<MultiplePermissionsRequester, Unit> permissionGrantedAction = new PermissionGrantedAction();
        permissionRequester.onGranted = permissionGrantedAction;
        // Handler for a plain denial. The per-permission result map is checked for null but never
        // read, so any mix of denied permissions is reported as a single false.
        final class PermissionDeniedAction extends Lambda implements Function2 {
            PermissionDeniedAction() {
                super(2);
            }

            @Override
            public Object invoke(Object requesterObject, Object resultsObject) {
                MultiplePermissionsRequester requester = (MultiplePermissionsRequester) requesterObject;
                Map map = (Map) resultsObject;
                Intrinsics.checkNotNullParameter(requester, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(map, "<anonymous parameter 1>");
                Function1<? super Boolean, Unit> callback = onResult;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
        Function2<MultiplePermissionsRequester, Map<String, ? extends Boolean>, Unit> permissionDeniedAction = new PermissionDeniedAction();
        permissionRequester.onDenied = permissionDeniedAction;
        // Handler for when a rationale should be shown. The permission list is ignored, so the
        // same generic message appears whatever was asked for.
        final class PermissionRationaleAction extends Lambda implements Function2 {
            PermissionRationaleAction() {
                super(2);
            }

            @Override
            public Object invoke(Object requesterObject, Object permissionsObject) {
                MultiplePermissionsRequester requester = (MultiplePermissionsRequester) requesterObject;
                List list = (List) permissionsObject;
                Intrinsics.checkNotNullParameter(requester, "requester");
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                String title = context.getString(R.string.permissions_required);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.permissions_required)");
                String message = context.getString(R.string.rationale_permission);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.rationale_permission)");
                String positiveButtonText = context.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(positiveButtonText, "getString(R.string.ok)");
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The builder's parameter object is filled in directly with title, message and one
                // positive button; no negative button is set.
                AlertController.AlertParams params = builder.P;
                params.mTitle = title;
                params.mMessage = message;
                // OK hands control back to the requester through RequestAgainClickListener, so the
                // request can run again from this dialog.
                RequestAgainClickListener positiveListener = new RequestAgainClickListener(requester);
                params.mPositiveButtonText = positiveButtonText;
                params.mPositiveButtonListener = positiveListener;
                builder.show();
                return Unit.INSTANCE;
            }
        }
        Function2<MultiplePermissionsRequester, List<? extends String>, Unit> permissionRationaleAction = new PermissionRationaleAction();
        permissionRequester.onRationale = permissionRationaleAction;
        // Handler for permanent denial. It never calls onResult, so on this path the caller gets
        // no true or false.
        final class PermissionBlockedAction extends Lambda implements Function3 {
            PermissionBlockedAction() {
                super(3);
            }

            @Override
            public Object invoke(Object requesterObject, Object resultsObject, Object showSettingsObject) {
                MultiplePermissionsRequester requester = (MultiplePermissionsRequester) requesterObject;
                Map map = (Map) resultsObject;
                boolean showSettings = ((Boolean) showSettingsObject).booleanValue();
                Intrinsics.checkNotNullParameter(requester, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(map, "<anonymous parameter 1>");
                // When the flag is false, the handler returns without showing a dialog or doing
                // anything else.
                if (showSettings) {
                    String title = context.getString(R.string.permissions_required);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.permissions_required)");
                    String message = context.getString(R.string.permission_settings_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_settings_message)");
                    String positiveButtonText = context.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(positiveButtonText, "getString(R.string.ok)");
                    String negativeButtonText = context.getString(R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(negativeButtonText, "getString(R.string.cancel)");
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    AlertController.AlertParams params = builder.P;
                    params.mTitle = title;
                    params.mMessage = message;
                    // The OK listener is built from the context. Cancel uses the shared
                    // DismissClickListener instance, so each dialog reuses the same listener.
                    OpenSettingsClickListener positiveListener = new OpenSettingsClickListener(context);
                    params.mPositiveButtonText = positiveButtonText;
                    params.mPositiveButtonListener = positiveListener;
                    DismissClickListener negativeListener = DismissClickListener.INSTANCE;
                    params.mNegativeButtonText = negativeButtonText;
                    params.mNegativeButtonListener = negativeListener;
                    builder.show();
                }
                return Unit.INSTANCE;
            }
        }
        Function3<MultiplePermissionsRequester, Map<String, ? extends Boolean>, Boolean, Unit> permissionBlockedAction = new PermissionBlockedAction();
        permissionRequester.onPermanentlyDenied = permissionBlockedAction;
        // This call comes after all four handlers are stored on the requester, so each one is
        // already set when request() runs.
        permissionRequester.request();
    }

    /**
     * Shows the interstitial right away with null as the second argument. Unlike showDelayedAd,
     * this is not tied to any lifecycle scope.
     */
    public static final void showAppOpenAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        PremiumHelper instance = PremiumHelper.Companion.getInstance();
        instance.showInterstitialAd(activity, null);
    }

    /**
     * Registers an OnNextActivityResumed with the activity and a ShowInterstitialAction built from
     * the shared instance.
     */
    public static final void registerAdLifecycle(Activity activity) {
        // A null activity fails here, before any callback is registered.
        Intrinsics.checkNotNullParameter(activity, "activity");
        PremiumHelper instance = PremiumHelper.Companion.getInstance();
        ShowInterstitialAction action = new ShowInterstitialAction(instance);
        // The activity's Kotlin class name is handed to the callbacks together with the action.
        String className = Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
        // The callback is registered on the Application, not the activity. Each call adds one more
        // registration, and nothing in this method removes it.
        activity.getApplication().registerActivityLifecycleCallbacks(new OnNextActivityResumed(activity, className, action));
    }

    /**
     * Returns true if at least one of the given permissions is not currently held. For example,
     * with one granted and one missing, the list becomes [true, false] and the result is true. An
     * empty array gives an empty list, so the result is false.
     */
    public static final boolean hasDeniedPermissions(Context context, String[] permissions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // The list is sized to the array, so adding one entry per permission never makes it grow.
        ArrayList<Boolean> results = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            results.add(Boolean.valueOf(PermissionUtils.hasPermission(context, permission)));
        }
        // Checks for any false entry. Every permission was queried in the loop above before this
        // check runs.
        return results.contains(Boolean.FALSE);
    }
}
