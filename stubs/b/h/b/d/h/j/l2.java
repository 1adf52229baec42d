// Stands in for Play Billing's in-app billing service interface (IInAppBillingService, obfuscated l2):
// the five calls the client makes. Nothing implements it here, so the client's service stays null (unpaid).
package b.h.b.d.h.j;

import android.os.Bundle;
import android.os.RemoteException;

public interface l2 {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;

    /** acknowledgePurchase */
    Bundle Q0(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;

    /** getBuyIntentExtraParams */
    Bundle t0(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) throws RemoteException;

    /** getPurchases */
    Bundle S(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;
}
