/*
 * Immutable pair of the supportEmail and vipSupportEmail addresses, compared by value on both
 * strings.
 */
package premium.rate;

import kotlin.jvm.internal.Intrinsics;

public final class SupportEmailContainer {
    public final String supportEmail;
    public final String vipSupportEmail;

    public SupportEmailContainer(String supportEmail, String vipSupportEmail) {
        // Both arguments are checked for null up front, so a null address fails construction with
        // an exception and hashCode can call hashCode on either field without a null check.
        Intrinsics.checkNotNullParameter(supportEmail, "supportEmail");
        Intrinsics.checkNotNullParameter(vipSupportEmail, "vipSupportEmail");
        this.supportEmail = supportEmail;
        this.vipSupportEmail = vipSupportEmail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportEmailContainer)) {
            return false;
        }
        SupportEmailContainer container = (SupportEmailContainer) obj;
        if (!Intrinsics.areEqual(this.supportEmail, container.supportEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipSupportEmail, container.vipSupportEmail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals 31 × supportEmail's hash plus vipSupportEmail's hash, so swapping the two
        // addresses usually gives a different value.
        return this.vipSupportEmail.hashCode() + (this.supportEmail.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SupportEmailContainer(supportEmail=");
        builder.append(this.supportEmail);
        builder.append(", vipSupportEmail=");
        return builder.append(this.vipSupportEmail).append(')').toString();
    }
}
