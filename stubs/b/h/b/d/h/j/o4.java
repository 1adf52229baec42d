// Stands in for Play Billing's internal immutable-list holder (obfuscated o4); its field is only read.
package b.h.b.d.h.j;

public final class o4 {
    public static h c = new h();
}
