/*
 * Mutable holder of an attribute id, ratio and offset. A new instance starts disabled, with offset
 * zero.
 */
package app.style;

public class AttrValue {
    public boolean enabled;
    public int attrId;
    public float ratio;
    public float offset;

    public AttrValue(int attrId, float ratio) {
        this.attrId = attrId;
        this.ratio = ratio;
        enabled = false;
    }
}
