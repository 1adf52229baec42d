package premium.rate;

import b0.a0.c.l;

/**
 * Pairs the regular and VIP support addresses.
 */
public final class SupportEmailContainer {
    public final String supportEmail;
    public final String vipSupportEmail;

    public SupportEmailContainer(String supportEmail, String vipSupportEmail) {
        l.g(supportEmail, "supportEmail");
        l.g(vipSupportEmail, "vipSupportEmail");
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
        if (!l.b(this.supportEmail, container.supportEmail)) {
            return false;
        }
        if (!l.b(this.vipSupportEmail, container.vipSupportEmail)) {
            return false;
        }
        return true;
    }

    /**
     * Both fields are dereferenced, so both must be non-null. The hash is 31 times the
     * supportEmail hash plus the vipSupportEmail hash, matching the two fields compared in equals.
     */
    @Override
    public int hashCode() {
        return this.vipSupportEmail.hashCode() + (this.supportEmail.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = b.d.b.a.a.L("SupportEmailContainer(supportEmail=");
        builder.append(this.supportEmail);
        builder.append(", vipSupportEmail=");
        return b.d.b.a.a.B(builder, this.vipSupportEmail, ')');
    }
}
