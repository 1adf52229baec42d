// Stands in for Play Billing's internal immutable-list type (obfuscated h); only its type is read.
package b.h.b.d.h.j;

public class h {
}
